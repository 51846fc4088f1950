/*
 * The document categories returned by DocumentItem.getFileType. UNKNOWN covers a path with no
 * extension or no match.
 */
package com.selletor.docpicker.util;

public enum FileType {
    PDF, WORD, EXCEL,PPT,TXT,UNKNOWN;
}
