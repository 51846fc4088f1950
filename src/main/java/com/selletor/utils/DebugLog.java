/*
 * Logs at error level with an "INR_" tag prefix, but only while AppUtils.loggingEnabled is true. A
 * null message prints as "null".
 */
package com.selletor.utils;

import android.util.Log;

public class DebugLog {

    public static void log(String tag, String msgtxt) {
        if(AppUtils.loggingEnabled) {
            Log.e("INR_" + tag, "" + msgtxt);
        }
    }
}
