/*
 * Shows the plugin's dialog when run, and skips it if the activity is already finishing.
 */
package com.drabelio.webcontainer.plugin.impl;

import android.app.Activity;

class ShowDialogTask implements Runnable {
    final DialogPlugin plugin;
    final Activity activity;

    ShowDialogTask(DialogPlugin plugin, Activity activity) {
        this.plugin = plugin;
        this.activity=activity;
    }

    @Override
    public void run() {
        // Showing a dialog for a finishing activity can throw, so the dialog is skipped.
        if (!activity.isFinishing()) {
            plugin.dialog.show();
        }
    }
}
