/*
 * Holds one document row (id, path and size) and derives its display name and FileType from the
 * path. getFileType checks the extension with FileUtils, then tries the is* checks in a fixed
 * order. getIconResId maps that type to a drawable. Equality and hash both use only the id, which
 * is what lets DocumentLoadTask drop duplicate rows.
 */
package com.selletor.docpicker.model;

import android.text.TextUtils;

import com.selletor.docpicker.util.FileType;
import com.selletor.docpicker.util.FileUtils;

import java.io.File;

import selletor.khatagram.R;

/**
 * @Description: This file contains the structure of the document item.
 */
public class DocumentItem extends FileEntry {
    /**
     * The size in bytes, as the raw MediaStore string.
     */
    private String size;

    /**
     * Leaves path null. getFileType, getName and the is* checks need a path set first.
     */
    public DocumentItem() {
        super(0, null, null);
    }

    public DocumentItem(int id, String name, String path) {
        super(id, name, path);
    }

    public FileType getFileType(){
        // An empty extension short-circuits to UNKNOWN. Otherwise the first matching check wins,
        // in the order Excel, Word, PowerPoint, PDF, text.
        if (!TextUtils.isEmpty(FileUtils.getExtension(new File(path)))) {
            if (isExcel()) return FileType.EXCEL;
            else if (isWord()) return FileType.WORD;
            else if (isPpt()) return FileType.PPT;
            else if (isPdf()) return FileType.PDF;
            else if (isTxt()) return FileType.TXT;
            else return FileType.UNKNOWN;
        } else {
            return FileType.UNKNOWN;
        }

    }


    public String getPath() {
        return this.path;
    }


    public String getSize() {
        return size;
    }



    public String getName() {
        // The name is the last segment of the path, not the title passed to the constructor;
        // FileEntry does not keep that title.
        return new File(path).getName();
    }

    public int getIconResId() {

        if (getFileType() == FileType.EXCEL) return R.drawable.vc_restore_listing;
        else if (getFileType() == FileType.WORD) return R.drawable.vc_restore_listing;
        else if (getFileType() == FileType.PPT)return R.drawable.vc_restore_listing;
        else if (getFileType() == FileType.PDF)return R.drawable.vc_restore_listing;
        else if (getFileType() == FileType.TXT)return R.drawable.vc_restore_listing;
        else return R.drawable.vc_restore_listing;

    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DocumentItem)) return false;
        // Path and size are ignored, so two items with the same id are equal. This matches
        // hashCode.
        return id == (((DocumentItem)o).id);
    }
    public boolean isWord() {
        return  FileUtils.matchesAnyExtension(new String[] { "doc", "docx", "dot", "dotx" }, path);

    }
    public boolean isExcel() {
        return  FileUtils.matchesAnyExtension(new String[] { "xls", "xlsx" }, path);

    }
    public boolean isPdf() {
       return  FileUtils.matchesAnyExtension(new String[] { "pdf" }, path);

    }
    @Override
    public int hashCode() {
        return id;
    }

    public void setMimeType(String mimeType) {
    }

    public void setSize(String size) {
         this.size = size;
    }
    public boolean isPpt() {
        return FileUtils.matchesAnyExtension(new String[] { "ppt", "pptx" }, path);
    }

    public boolean isTxt() {
        return FileUtils.matchesAnyExtension(new String[] { "txt" }, path);
    }
}
