/*
 * Stand-in for the native document algorithm's per-frame state (com.alipay.zoloz.toyger.doc).
 */
package com.alipay.zoloz.toyger.doc;

public class ToygerDocState {
    public boolean hasDoc;
    public boolean isCompleted;
    public boolean isReflected;
    public boolean isBlur;
    public boolean isCopy;
}
