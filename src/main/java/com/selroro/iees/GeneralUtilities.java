/*
 * A single static check of the running API level, needing no instance or state.
 */
package com.selroro.iees;

import android.os.Build;

public class GeneralUtilities {

    /**
     * True from Android 8.0 (API 26), where NotificationChannel exists.
     */
    public static boolean isAndroid8() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
