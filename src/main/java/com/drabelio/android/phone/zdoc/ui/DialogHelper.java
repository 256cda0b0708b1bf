/*
 * Builds and shows non-cancelable AlertDialogs on one activity, keeping only the latest so that
 * isShowing can report on it.
 */
package com.drabelio.android.phone.zdoc.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows one alert at a time over the scan; its buttons dismiss it themselves.
 */
public class DialogHelper {

    private final Activity mActivity;
    private AlertDialog mDialog;

    public DialogHelper(Activity activity) {
        mActivity = activity;
    }

    public boolean isShowing() {
        // False before any alert and once the latest one is dismissed.
        return mDialog != null && mDialog.isShowing();
    }

    public void alert(String title, String message, String positive, DialogInterface.OnClickListener onPositive,
                      String negative, DialogInterface.OnClickListener onNegative) {
        // Not cancelable, so Back and outside taps don't close it; a button must be pressed.
        mDialog = new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative)
                .create();
        mDialog.show();
    }
}
