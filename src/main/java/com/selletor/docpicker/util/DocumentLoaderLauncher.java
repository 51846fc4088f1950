/*
 * Starts a document load by building a new DocumentLoadTask on each call, since an AsyncTask
 * instance can run only once. The result reaches the listener on the main thread.
 */
package com.selletor.docpicker.util;

import androidx.appcompat.app.AppCompatActivity;

import com.selletor.docpicker.loader.DocumentLoadTask;
import com.selletor.docpicker.loader.callback.LoadCallback;
import com.selletor.docpicker.model.DocumentItem;

import java.util.List;

public class DocumentLoaderLauncher {

    public static void start(AppCompatActivity context, List<String> filters, LoadCallback<DocumentItem> listener) {
        new DocumentLoadTask(context, listener,filters).execute();
    }
}
