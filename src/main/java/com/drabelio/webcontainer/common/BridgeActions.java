/*
 * Holds string constants naming the back and resume bridge actions.
 */
package com.drabelio.webcontainer.common;

// action names
public class BridgeActions {
    public final static String BACK = "back";
    public final static String RESUME = "resume";
}
