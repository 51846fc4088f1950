/*
 * Base record for a picked file that keeps an id and a path. The name argument is accepted but not
 * stored.
 */
package com.selletor.docpicker.model;

public class FileEntry {
    protected int id;
    protected String path;

    public FileEntry(int id, String name, String path) {
        this.id = id;
        this.path = path;
    }
}
