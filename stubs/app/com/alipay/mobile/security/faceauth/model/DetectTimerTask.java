/*
 * Replacement for the biometrics SDK's scan timer (com.alipay.mobile.security.faceauth.model):
 * counts a timeout down on the main thread, calling its listener each second with the whole
 * seconds left; the tick that reaches the timeout is the last one.
 */
package com.alipay.mobile.security.faceauth.model;

import android.os.Handler;
import android.os.Looper;

public class DetectTimerTask {

    public interface TimerListener {
        void countdown(int time);
    }

    private static final int TICK = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTimeout;
    private int mLeft;
    private TimerListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mLeft = Math.max(0, mLeft - TICK);
            if (mLeft > 0) {
                mHandler.postDelayed(this, TICK);
            }
            if (mListener != null) {
                mListener.countdown(mLeft / TICK);
            }
        }
    };

    /** @param timeout in milliseconds */
    public DetectTimerTask(int timeout) {
        mTimeout = timeout;
        mLeft = timeout;
    }

    public void setTimerTaskListener(TimerListener listener) {
        mListener = listener;
    }

    public boolean isTimeOut() {
        return mLeft <= 0;
    }

    /** Ticks on from the time left; a timer that has timed out stays so until reset. */
    public void start() {
        mHandler.removeCallbacks(mTick);
        if (mLeft > 0) {
            mHandler.postDelayed(mTick, TICK);
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }

    /** Back to the whole timeout, stopped. */
    public void reset() {
        stop();
        mLeft = mTimeout;
    }
}
