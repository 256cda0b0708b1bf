/*
 * Draws the capture mask and computes the frame from the view's current size on demand, so the
 * drawn outline and getDocFrame always agree.
 */
package com.drabelio.android.phone.zdoc.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A black view with the white outline of the frame the document is to fill: 85% of the width,
 * centred, of the document's width-to-height ratio.
 */
public class DocMaskView extends View {

    private final float mRatio;
    private final Paint mFrame = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DocMaskView(Context context, float ratio) {
        super(context);
        // Zero, negative or NaN ratios fail the test and fall back to 1.58.
        mRatio = ratio > 0 ? ratio : 1.58f;
        mFrame.setStyle(Paint.Style.STROKE);
        mFrame.setStrokeWidth(4);
        mFrame.setColor(Color.WHITE);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * All zeros before layout, as the view's size is still 0 then.
     */
    public RectF getDocFrame() {
        // E.g. a 1080 by 1920 view at ratio 1.58: width 918, height about 581, left 81, top about
        // 669.
        float width = getWidth() * 0.85f;
        float height = width / mRatio;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getDocFrame(), mFrame);
    }
}
