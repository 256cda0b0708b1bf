/*
 * BaseDocFragment.updateUI switches on these; ALERT goes to handleAlert.
 */
package com.drabelio.android.phone.zdoc.ui;

/**
 * The step the scan screen is in.
 */
public enum UIState {
    CAPTURE, ALERT, USER_CONFIRM
}
