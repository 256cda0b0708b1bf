package com.drabelio.webcontainer.bridge.impl;

import com.drabelio.webcontainer.bridge.BridgeMessage;
import com.drabelio.webcontainer.manager.PluginManager;

/**
 * Runs one queued bridge call through the shared PluginManager singleton.
 */
class PendingCallTask implements Runnable {
    final DrabelioJsBridge outer;
    final BridgeMessage call;

    PendingCallTask(DrabelioJsBridge outer, BridgeMessage call) {
        this.outer = outer;
        this.call = call;
    }

    public void run() {
        PluginManager.getInstance().dispatch(this.call);
    }
}
