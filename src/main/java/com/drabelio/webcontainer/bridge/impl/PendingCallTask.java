package com.drabelio.webcontainer.bridge.impl;

import com.drabelio.webcontainer.e.PluginManager;
import com.drabelio.webcontainer.d.BridgeMessage;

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
