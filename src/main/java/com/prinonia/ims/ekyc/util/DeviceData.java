/*
 * Static readers of device details: a hashed fingerprint, plus the model, OS release and API level
 * taken from android.os.Build.
 */
package com.prinonia.ims.ekyc.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Device details sent with eKYC requests.
 */
public class DeviceData {

    /**
     * SHA-256, in hex, of the device's Android id and build fingerprint: stable for one device
     * and app signing key, and not the raw id itself.
     */
    public static String getDeviceFingerprint(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // A missing Android id is concatenated as the text "null", so the hash is still
            // computed.
            byte[] hash = digest.digest((androidId + "|" + Build.FINGERPRINT)
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // "%02x" writes two digits per byte and prints negative bytes as unsigned, so 10
                // gives "0a" and -1 gives "ff". The result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // With no SHA-256 algorithm available there is no fingerprint, and callers get null.
            return null;
        }
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
