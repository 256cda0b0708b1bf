package com.drabelio.webcontainer.common;

// action names
public class BridgeActions {
    /**
     * Action names are typed as Object, so compare them with equals.
     */
    public final static Object BACK = "back";
    public final static Object RESUME = "resume";
}
