/*
 * Runnable posted by DrabelioJsBridge.callPending that hands its call to the PluginManager
 * singleton; it keeps the bridge reference, but run does not use it.
 */
package com.drabelio.webcontainer.bridge.impl;

import com.drabelio.webcontainer.bridge.BridgeMessage;
import com.drabelio.webcontainer.manager.PluginManager;

class PendingCallTask implements Runnable {
    final DrabelioJsBridge bridge;
    final BridgeMessage call;

    PendingCallTask(DrabelioJsBridge bridge, BridgeMessage call) {
        this.bridge = bridge;
        this.call = call;
    }

    public void run() {
        PluginManager.getInstance().dispatch(this.call);
    }
}
