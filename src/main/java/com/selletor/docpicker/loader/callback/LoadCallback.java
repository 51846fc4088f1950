/*
 * Single-method callback through which a loader delivers its finished list of items.
 */
package com.selletor.docpicker.loader.callback;

import java.util.List;

public interface LoadCallback<T> {

    void onLoaded(List<T> items);
}
