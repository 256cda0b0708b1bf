/*
 * Runs one page of a document scan. The native document service is created once the view is laid
 * out. Its state callbacks pick the prompt that the countdown timer redraws on each tick, and its
 * completion callback stores the result and moves the screen to user confirmation. A timer built
 * from the page's scan timeout raises a retry-or-exit alert when it runs out, and fails the flow
 * once the retries are used up. The capture, confirm, alert and lifecycle hooks start, stop or
 * reset that timer and the service, and isCompleted links them so each capture accepts a single
 * result.
 */
package com.drabelio.android.phone.zdoc.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.model.DetectTimerTask;
import com.alipay.zoloz.toyger.doc.ToygerDocAttr;
import com.alipay.zoloz.toyger.doc.ToygerDocCallback;
import com.alipay.zoloz.toyger.doc.ToygerDocService;
import com.alipay.zoloz.toyger.doc.ToygerDocState;
import com.drabelio.android.phone.zdoc.R;
import com.drabelio.android.phone.zdoc.module.AlgorithmModule;
import com.drabelio.android.phone.zdoc.module.CollModule;
import com.drabelio.android.phone.zdoc.module.DocModule;
import com.drabelio.android.phone.zdoc.module.UploadModule;
import com.drabelio.android.phone.zdoc.ui.UIState;

import java.util.HashMap;
import java.util.Map;

public class ZdocScanFragment extends BaseDocFragment {

    private final String TAG = ZdocScanFragment.class.getName();

    private boolean isAlgorithmStarted = false;
    /**
     * Set by the first completion callback so later callbacks are ignored; cleared only by
     * handleCapture (with a service reset) and onDestroy.
     */
    boolean isCompleted = false;
    private boolean isGetPreviewingImg = false;
    private ToygerDocService mToygerDocService;
    private AlgorithmModule mAlgorithmModule;
    private UploadModule mUploadModule;

    /**
     * Prompt codes passed to recordActionPrompt; the other checks in handleOnStatusUpdated pass
     * literal codes.
     */
    private final static int NO_DOC = 1;
    private final static int REFLECTION = 3;

    /**
     * Starts at -1 until a state update sets it; each timer tick that is not a timeout redraws the
     * message view with it.
     */
    int mCurrentMessage = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The timer reads the page config in onCreate, so mZdocRemoteConfig and
        // mCurrentPageNumberIndex must already be usable here.
        initCountDownTimer();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Only an interrupted capture with no dialog already open gets the alert; other states
        // resume unchanged.
        if (mCurrentState == UIState.CAPTURE && mDialogHelper != null && !mDialogHelper.isShowing()) {
            updateUI(UIState.ALERT);
            mRecordManager.recordAlertAppear("backstage_interrupt");

            // Retry puts the UI back into CAPTURE; exit ends the flow with response code 202.
            mDialogHelper.alert(getString(R.string.alert_interrupt_error_title),
                    getString(R.string.alert_interrupt_error_msg),
                    getString(R.string.btn_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mRecordManager.recordAlertChoose("backstage_interrupt", Integer.toString(1));
                            dialog.dismiss();
                            updateUI(UIState.CAPTURE);
                        }
                    }, getString(R.string.btn_exit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mRecordManager.recordAlertChoose("backstage_interrupt", Integer.toString(0));
                            dialog.dismiss();
                            responseWithCode(202, null);
                        }
                    });
        }
    }

    @Override
    protected void formatConfigs() {
        super.formatConfigs();

        // Each page has its own module, picked by mCurrentPageNumberIndex; its algorithm type is
        // copied from the collection settings into the algorithm module.
        DocModule module = mZdocRemoteConfig.getModules().get(mCurrentPageNumberIndex);
        CollModule coll = module.getColl();
        mAlgorithmModule = module.getAlgorithm();
        mAlgorithmModule.setAlgoType(coll.getAlgoType());

        mUploadModule = new UploadModule();
        mUploadModule.setDocType(coll.getDocType());
        mUploadModule.setPageNo(coll.getPageNo());
        mUploadModule.setRatio(mZdocRemoteConfig.getRatio());

        // On the first call the service may not exist yet; initAlgorithm then serializes these
        // same two modules itself, so later calls only push a reconfiguration.
        if (mToygerDocService != null) {
            mToygerDocService.config(JSON.toJSONString(mAlgorithmModule), JSON.toJSONString(mUploadModule));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted, so the mask view has its size when the algorithm gets the document frame.
        view.post(this::initAlgorithm);
    }

    DetectTimerTask mDetectTimerTask;

    private void initCountDownTimer() {
        DocModule docModule = mZdocRemoteConfig.getModules().get(mCurrentPageNumberIndex);
        CollModule collModule = docModule.getColl();
        int scanTimeout = collModule.getScanTimeout();
        // The config gives seconds and DetectTimerTask takes milliseconds, so a scanTimeout of 30
        // becomes 30000.
        mDetectTimerTask = new DetectTimerTask(1000 * scanTimeout);
        mDetectTimerTask.setTimerTaskListener(new DetectTimerTask.TimerListener() {
            @Override
            public void countdown(int time) {
                // Each tick either handles the timeout or refreshes the prompt; the refresh is
                // posted to the UI thread because the tick may arrive on another thread.
                if (mDetectTimerTask != null && mDetectTimerTask.isTimeOut()) {
                    mRecordManager.recordOverTime();
                    mRecordManager.recordEndScan(false);
                    mRecordManager.retry();

                    // The dialog check keeps a second timeout alert from stacking on one already
                    // shown.
                    if (mDialogHelper != null && !mDialogHelper.isShowing()) {
                        updateUI(UIState.ALERT);
                        // Retries are offered while the count is below the maximum. With a maximum
                        // of 2, two retry clicks raise the count to 2, and the next timeout goes
                        // straight to failQuit.
                        if (mCurrentRetryTimes < mMaxRetryTimes) {
                            mRecordManager.recordAlertAppear("overtime_error");

                            mDialogHelper.alert(getString(R.string.alert_timeout_error_title),
                                    getString(R.string.alert_timeout_error_msg),
                                    getString(R.string.btn_retry), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Only the retry choice counts toward the limit;
                                            // exiting ends the flow with response code 203.
                                            mCurrentRetryTimes++;
                                            mRecordManager.recordAlertChoose("overtime_error", Integer.toString(1));
                                            dialog.dismiss();

                                            mRecordManager.recordStartScan();
                                            updateUI(UIState.CAPTURE);
                                        }
                                    }, getString(R.string.btn_exit), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mRecordManager.recordAlertChoose("overtime_error", Integer.toString(0));
                                            dialog.dismiss();
                                            responseWithCode(203, null);
                                        }
                                    });
                        } else {
                            failQuit(null);
                        }
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMessageView.updateMessage(mCurrentMessage);
                        }
                    });
                }
            }
        });
    }

    private void initAlgorithm() {
        mToygerDocService = new ToygerDocService();

        // The map carries the upload public key, the mask's document frame mapped into picture
        // coordinates, and the rotation count from getRotateTimes.
        HashMap<String, Object> docConfigsMap = new HashMap<>(3);
        docConfigsMap.put("pubkey", mUploadManager.getmPublicKey());
        docConfigsMap.put("docFrameRect", mappingToPic(mDefaultMaskView.getDocFrame()));
        docConfigsMap.put("rotateTimes", getRotateTimes());

        BioLog.i("zdoc mToygerDocService.init");

        // init reports whether the service started. The callbacks may run off the UI thread, so UI
        // changes inside them go through runOnUiThread.
        isAlgorithmStarted = mToygerDocService.init(getActivity().getApplicationContext(), new ToygerDocCallback() {
            @Override
            public boolean onComplete(int resultCode, byte[] content, byte[] key, boolean isUTF8) {
                BioLog.i("zdoc onComplete");
                // A duplicate completion after the first is dropped until handleCapture clears the
                // flag.
                if (isCompleted) {
                    return false;
                }

                isCompleted = true;

                mRecordManager.recordEndScan(true);

                // keep the scan result for the confirm step
                ZdocScanFragment.this.mContent = content;
                ZdocScanFragment.this.mKey = key;
                ZdocScanFragment.this.mIsUTF8 = isUTF8;

                // The timer is stopped so a timeout alert cannot appear while the user reviews the
                // result.
                if (mDetectTimerTask != null) {
                    mDetectTimerTask.stop();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUI(UIState.USER_CONFIRM);
                    }
                });

                return false;
            }

            @Override
            public boolean onStateUpdated(ToygerDocState toygerDocState, ToygerDocAttr toygerDocAttr, Map<String, Object> map) {
                // After completion, further state frames are ignored so the prompt stops changing.
                if (isCompleted) {
                    return false;
                }

                handleOnStatusUpdated(toygerDocState);

                return false;
            }

            @Override
            public boolean onEvent(int eventCode, Map<String, Object> map) {
                BioLog.i("zdoc onEvent eventCode = " + eventCode);
                switch (eventCode) {
                    // compression finished
                    case -7:
                        mRecordManager.recordCompressResult(map);
                        break;
                    // fatal algorithm errors
                    case -2:
                    case -5:
                    case -4:
                        alertSystemError();
                        break;
                }
                return false;
            }

            @Override
            public PointF onAlignDepthPoint(PointF pointF) {
                return null;
            }

            @Override
            public boolean onHighQualityFrame(Bitmap bitmap, ToygerDocAttr toygerDocAttr) {
                return false;
            }
        }, JSON.toJSONString(mAlgorithmModule), JSON.toJSONString(mUploadModule), docConfigsMap);

        // initAlgorithm runs from view.post on the main thread, so this Handler posts there too;
        // the system error alert comes 300 ms later and the scan start is never recorded.
        if (!isAlgorithmStarted) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertSystemError();
                }
            }, 300);
            return;
        }

        mRecordManager.recordStartScan();
    }

    private int getRotateTimes() {
        return 0;
    }

    private void startProcessImg() {

    }

    @Override
    protected void handleCapture() {
        super.handleCapture();

        // A new capture after a completed one clears the flag and resets the service so it can
        // produce and deliver another result.
        if (isCompleted) {
            isCompleted = false;
            if (mToygerDocService != null) {
                mToygerDocService.reset();
            }
        }

        // The timer is reset before it starts, so every capture gets the full timeout again.
        if (mDetectTimerTask != null) {
            mDetectTimerTask.reset();
            mDetectTimerTask.start();
        }
    }

    @Override
    protected void handleUserConfirm() {
        super.handleUserConfirm();

        // Confirmation has no time limit, so the countdown stops here.
        if (mDetectTimerTask != null) {
            mDetectTimerTask.stop();
        }
    }

    /**
     * Checks run in priority order and only the first failing one sets the prompt. For example, a
     * frame that has a document, is complete, reflected and blurred gets the reflection prompt
     * (REFLECTION), not the blur one. If no check fails, mCurrentMessage keeps its previous value.
     */
    final void handleOnStatusUpdated(ToygerDocState state) {
        HashMap<String, Object> ext = new HashMap<>(2);
        ext.put("pageNumber", Integer.toString(mCurrentPageNumber));
        if (!state.hasDoc) {
            mRecordManager.appendBasicCheck("doc_nodetect");
            mCurrentMessage = mRecordManager.recordActionPrompt("doc_nodetect", mCurrentMessage, NO_DOC);
        } else if (!state.isCompleted) {
            mRecordManager.appendBasicCheck("doc_incomplete");
            mCurrentMessage = mRecordManager.recordActionPrompt("doc_incomplete", mCurrentMessage, 0);
        } else if (state.isReflected) {
            mRecordManager.appendBasicCheck("doc_reflection");
            mCurrentMessage = mRecordManager.recordActionPrompt("doc_reflection", mCurrentMessage, REFLECTION);
        } else if (state.isBlur) {
            mRecordManager.appendBasicCheck("doc_vague");
            mCurrentMessage = mRecordManager.recordActionPrompt("doc_vague", mCurrentMessage, 2);
        } else if (state.isCopy) {
            mRecordManager.appendBasicCheck("doc_copyreject");
            mCurrentMessage = mRecordManager.recordActionPrompt("doc_copyreject", mCurrentMessage, 4);
        }
        startProcessImg();
    }

    @Override
    protected void handleAlert(UIState uiState) {
        // Stopping the timer keeps the countdown from timing out underneath an alert that is
        // already showing.
        super.handleAlert(uiState);

        if (mDetectTimerTask != null) {
            mDetectTimerTask.stop();
        }
    }

    @Override
    public void onStop() {
        // The timer stops while the screen is hidden; on return, onRestart offers the interrupt
        // alert during capture.
        super.onStop();
        if (mDetectTimerTask != null) {
            mDetectTimerTask.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener is detached and the task dropped so that no late tick can touch a destroyed
        // fragment; the native service is then released, and the flags are cleared so nothing is
        // left in a half-completed state.
        if (mDetectTimerTask != null) {
            mDetectTimerTask.stop();
            mDetectTimerTask.setTimerTaskListener(null);
            mDetectTimerTask = null;
        }
        isCompleted = false;
        isAlgorithmStarted = false;
        if (mToygerDocService != null) {
            mToygerDocService.release();
            mToygerDocService = null;
        }
    }
}
