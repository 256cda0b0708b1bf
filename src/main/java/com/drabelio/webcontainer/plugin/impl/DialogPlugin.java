/*
 * Turns a page's showDialog call into a native alert and reports the pressed button through the
 * callback that came with the call. handleBridgeEvent builds the dialog on the target's activity
 * and keeps it in the dialog field. It then hands the plugin and the activity to ShowDialogTask
 * through runOnUiThread. onRelease later dismisses whatever that field still holds and clears it.
 */
package com.drabelio.webcontainer.plugin.impl;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.bridge.BridgeCallback;
import com.drabelio.webcontainer.call.JsCallParams;
import com.drabelio.webcontainer.plugin.BridgePlugin;

/**
 * H5 对话框: shows a dialog with the call's title, message and buttons on the page's activity,
 * and answers {"button": "positive"} or {"button": "negative"} with the one chosen.
 */
public class DialogPlugin extends BridgePlugin {

    AlertDialog dialog;

    @Override
    public boolean handleBridgeEvent(JsCallParams requestParams, BridgeCallback callback) {
        // Without a request or a target there is no activity to build on, so false is returned and
        // the callback is never used.
        if (requestParams == null || requestParams.getTarget() == null) {
            return false;
        }
        Activity activity = requestParams.getTarget().getActivity();
        // A missing param becomes an empty object, so every label reads null: there is no title or
        // message, the button gets the platform OK label and there is no negative button.
        JSONObject param = requestParams.getParam() == null ? new JSONObject() : requestParams.getParam();
        String positive = param.getString("positiveButton");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(param.getString("title"))
                .setMessage(param.getString("message"))
                .setCancelable(false)
                .setPositiveButton(positive == null ? activity.getString(android.R.string.ok) : positive,
                        (d, which) -> answer(callback, "positive"));
        if (param.getString("negativeButton") != null) {
            builder.setNegativeButton(param.getString("negativeButton"), (d, which) -> answer(callback, "negative"));
        }
        // The field keeps only the latest dialog, so a second call replaces it and onRelease
        // reaches only that one.
        dialog = builder.create();
        activity.runOnUiThread(new ShowDialogTask(this, activity));
        return true;
    }

    private static void answer(BridgeCallback callback, String button) {
        JSONObject result = new JSONObject();
        result.put("button", button);
        callback.sendBridgeResult(result);
    }

    @Override
    public String getJSApiName() {
        return "showDialog";
    }

    @Override
    public void onRelease() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
