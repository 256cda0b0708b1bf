/*
 * Replacement for the biometrics SDK's log helper (com.alipay.mobile.security.bio.utils), on
 * Android's log.
 */
package com.alipay.mobile.security.bio.utils;

import android.util.Log;

public class BioLog {
    public static void i(String msg) {
        Log.i("BioLog", msg);
    }
}
