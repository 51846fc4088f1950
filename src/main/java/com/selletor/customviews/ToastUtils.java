/*
 * Shows a short toast for a given context and message.
 */
package com.selletor.customviews;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String message) {
        // Appending "" turns a null message into the text "null" rather than passing null on.
        Toast.makeText(context, message + "", Toast.LENGTH_SHORT).show();
    }
}
