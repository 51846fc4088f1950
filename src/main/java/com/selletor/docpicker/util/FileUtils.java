package com.selletor.docpicker.util;

import java.io.File;

/**
 * File name checks for DocumentItem. Extensions are given without the dot and compared ignoring
 * case, so "pdf" matches "a.PDF".
 */
public class FileUtils {

    /**
     * Returns the text after the last dot of the file name, or "" when the name has no dot.
     */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static boolean matchesAnyExtension(String[] extensions, String path) {
        String extension = getExtension(new File(path));
        for (String candidate : extensions) {
            if (candidate.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }
}
