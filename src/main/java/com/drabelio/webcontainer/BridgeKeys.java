package com.drabelio.webcontainer;

/**
 * Keys of WebContainerKit's shared data map.
 */
public class BridgeKeys {
    /**
     * What a page closed by popWindow hands back; DrabelioJsBridge.sendResume reads it under this
     * key for the page below.
     */
    public static final String POP_WINDOW_RESULT = "h5_session_pop_param";
}
