/*
 * Stand-in for the native document algorithm's callback (com.alipay.zoloz.toyger.doc), which
 * cannot be had here; its caller implements it.
 */
package com.alipay.zoloz.toyger.doc;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.Map;

public interface ToygerDocCallback {
    boolean onComplete(int resultCode, byte[] content, byte[] key, boolean isUTF8);

    boolean onStateUpdated(ToygerDocState state, ToygerDocAttr attr, Map<String, Object> extra);

    boolean onEvent(int eventCode, Map<String, Object> extra);

    PointF onAlignDepthPoint(PointF point);

    boolean onHighQualityFrame(Bitmap frame, ToygerDocAttr attr);
}
