/*
 * Queries every file row in external MediaStore storage, newest first, and keeps the rows whose
 * path ends with one of the user's extension filters. onPreExecute copies the filter list into
 * extensionFilters on the calling thread. doInBackground then runs the query and
 * buildDocumentList, and onPostExecute hands the result to the LoadCallback on the main thread. An
 * empty filter list gives an empty array; then no path matches and the result is empty.
 */
package com.selletor.docpicker.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.selletor.docpicker.loader.callback.LoadCallback;
import com.selletor.docpicker.model.DocumentItem;
import com.selletor.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: This file is responsible for loading all the document files
 */
public class DocumentLoadTask extends AsyncTask<Void, Void, List<DocumentItem>> {

    private final Context context;
    private final LoadCallback<DocumentItem> listener;
    /**
     * Set only in onPreExecute. doInBackground and matchesAnyExtension read it afterwards.
     */
    String[] extensionFilters;
    /**
     * These are the columns buildDocumentList reads. DATE_ADDED is also the sort key.
     */
    final String[] projection = new String[] {
            MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,MediaStore.Files.FileColumns.TITLE
    };
    List<String> filters;


    public DocumentLoadTask(Context context, LoadCallback<DocumentItem> listener, List<String> filters) {
        this.context = context;
        this.listener = listener;
        this.filters = filters;
    }

    /**
     * Walks the cursor once and skips rows that have a null path or no matching suffix. contains
     * uses DocumentItem.equals, which compares ids, so a later row with an id already seen is
     * dropped. The check scans the whole list for each row.
     */
    private ArrayList<DocumentItem> buildDocumentList(Cursor cursor) {
        ArrayList<DocumentItem> documents = new ArrayList<DocumentItem>();

        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
            String dataPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE));
            DebugLog.log("DataPath", dataPath+"  TITLE: "+title);
            if (dataPath == null || !matchesAnyExtension(extensionFilters, dataPath)) {
                continue;
            }
            DocumentItem item = new DocumentItem(id,title,dataPath);
            // Mime type might be undefined
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
            if (mimeType == null || TextUtils.isEmpty(mimeType)) {

                item.setMimeType("");
            }else{
                item.setMimeType(mimeType);
                DebugLog.log("Data", mimeType);
            }

            // SIZE is kept as the raw column string and is not parsed.
            item.setSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)));

            if (!documents.contains(item)) {
                documents.add(item);
            }

        }

        return documents;
    }

    /**
     * A plain, case-sensitive suffix test: ".pdf" matches "/docs/a.pdf" but not "/docs/a.PDF". An
     * empty array returns false.
     */
    boolean matchesAnyExtension(String[] extensionFilters, String url) {
        boolean containsExtension = false;

        for (String extension : extensionFilters) {
            if (url.endsWith(extension)) {
                containsExtension = true;
                break;
            }
        }

        return containsExtension;
    }

    @Override
    protected List<DocumentItem> doInBackground(Void... voids) {
        List<DocumentItem> documents = new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();
        // The query passes no selection or arguments, so every row of the external files table is
        // read and all filtering happens in Java.
        Uri uri = MediaStore.Files.getContentUri("external");

        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        Cursor cursor = contentResolver.query(
                uri,
                projection,
                null,
                null,
                sortOrder
        );

        // A null cursor leaves the empty list in place, so the callback still receives a list.
        if (cursor != null) {
            documents = buildDocumentList(cursor);
            cursor.close();
        }


        return documents;
    }

    @Override
    protected void onPostExecute(List<DocumentItem> items) {

        super.onPostExecute(items);
        // Runs on the main thread. With no listener, the result is dropped.
        if (listener != null) {

            listener.onLoaded(items);
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Copying here, before the background work starts, gives doInBackground an array that
        // later edits to the shared filters list cannot change.
        if (filters.isEmpty()){
           extensionFilters = new String[0];
        }else{
            extensionFilters = new String[filters.size()];
            for (int i=0;i<filters.size();i++){
                extensionFilters[i] = filters.get(i);
            }
        }

    }
}
