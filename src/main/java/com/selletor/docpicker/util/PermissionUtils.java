/*
 * Checks runtime permissions and requests only the missing ones in a single prompt. When the grant
 * comes back, it reads the first result.
 */
package com.selletor.docpicker.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Only results[0] is checked, so for a request with several permissions this reports just the
     * first one. An empty results array, as on an interrupted prompt, gives false.
     */
    public static boolean isPermissionResultGranted(int requestCode, int expectedRequestCode, int[] results) {
        return requestCode == expectedRequestCode && results.length > 0
                && results[0] == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean requestPermissionsIfNeeded(Activity context, int requestCode, String...permissions) {
        // Starts at 1 and is ANDed with each grant, which is 0 or 1, so it stays 1 only if every
        // permission is held. With no permissions passed it stays 1 and the method returns true.
        int allGranted = 1;
        List<String> permissionsToCheck = new ArrayList<>();

        for (String permission : permissions) {
            int granted = ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED ? 1 : 0;
            allGranted &= granted;

            if (granted == 0) {
                permissionsToCheck.add(permission);
            }
        }

        if (allGranted != 0) {
            return true;
        } else {
            //request permission

            ActivityCompat.requestPermissions(
                    context,
                    permissionsToCheck.toArray(
                            new String[permissionsToCheck.size()]
                    ),
                    requestCode
            );
            // False means a request is now in flight. The outcome arrives later in the activity's
            // permission callback, tagged with requestCode.
            return false;
        }
    }
}
