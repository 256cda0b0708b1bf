/*
 * Runs a multi-page document capture. onCreate parses the config and key from the arguments,
 * onCreateView builds the mask, prompt and dialog helper in code, and onViewCreated selects the
 * first page and enters CAPTURE. updateUI stores each state and routes it to one handler;
 * confirming a page advances mCurrentPageNumberIndex through the config's modules until the last
 * one ends the scan. Every exit goes through responseWithCode, which hands the host a code and,
 * only on success, the content and key.
 */
package com.drabelio.android.phone.zdoc.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.drabelio.android.phone.zdoc.R;
import com.drabelio.android.phone.zdoc.manager.RecordManager;
import com.drabelio.android.phone.zdoc.manager.UploadManager;
import com.drabelio.android.phone.zdoc.module.DocModule;
import com.drabelio.android.phone.zdoc.module.ZdocRemoteConfig;
import com.drabelio.android.phone.zdoc.ui.DialogHelper;
import com.drabelio.android.phone.zdoc.ui.DocMaskView;
import com.drabelio.android.phone.zdoc.ui.MessageView;
import com.drabelio.android.phone.zdoc.ui.UIState;

/**
 * The document scan screen's frame: the config comes in as arguments (ARG_CONFIG, the
 * ZdocRemoteConfig as JSON, and ARG_PUBLIC_KEY), the result goes out to the host activity, which
 * implements ScanListener and calls onRestart when the app comes back to the front.
 */
public abstract class BaseDocFragment extends Fragment {

    /**
     * Required: onCreate reads both keys through requireArguments, which throws
     * IllegalStateException when the fragment has no arguments.
     */
    public static final String ARG_CONFIG = "zdocConfig";
    public static final String ARG_PUBLIC_KEY = "zdocPublicKey";

    /** The user confirmed the captured document; the content comes with it. */
    public static final int CODE_SUCCESS = 200;
    /** The algorithm failed and the user left. */
    public static final int CODE_SYSTEM_ERROR = 201;
    /** Every retry timed out. */
    public static final int CODE_FAILED = 204;

    /** The host's end of the scan. */
    public interface ScanListener {
        void onScanResult(int code, byte[] content, byte[] key, boolean isUTF8);
    }

    /**
     * Parsed once in onCreate; the mask ratio, the page list and every page change read it.
     */
    protected ZdocRemoteConfig mZdocRemoteConfig;
    /**
     * Index into the config's modules; in this class it only rises, by one per confirmed page.
     */
    protected int mCurrentPageNumberIndex = 0;
    /**
     * The current module's coll pageNo, refreshed by formatConfigs whenever the index moves.
     */
    protected int mCurrentPageNumber;
    protected UIState mCurrentState;
    protected DialogHelper mDialogHelper;
    protected final RecordManager mRecordManager = new RecordManager();
    protected MessageView mMessageView;
    protected UploadManager mUploadManager;
    protected DocMaskView mDefaultMaskView;
    protected int mCurrentRetryTimes = 0;
    protected int mMaxRetryTimes = 2;
    /**
     * Never assigned in this class; responseWithCode passes content and key to the host with
     * CODE_SUCCESS only.
     */
    protected byte[] mContent;
    protected byte[] mKey;
    protected boolean mIsUTF8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mZdocRemoteConfig = JSON.parseObject(requireArguments().getString(ARG_CONFIG), ZdocRemoteConfig.class);
        mUploadManager = new UploadManager(requireArguments().getString(ARG_PUBLIC_KEY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code with no layout file; the message view is added last so it draws over the
        // mask.
        FrameLayout root = new FrameLayout(requireContext());
        // Needs the config from onCreate; a ratio of 0 or less falls back to the mask's own
        // default.
        mDefaultMaskView = new DocMaskView(requireContext(), mZdocRemoteConfig.getRatio());
        root.addView(mDefaultMaskView);
        mMessageView = new MessageView(requireContext());
        root.addView(mMessageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mDialogHelper = new DialogHelper(requireActivity());
        return root;
    }

    /**
     * Reads the config of the current page and starts capturing it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Page number first, so it is set before the first capture state is entered.
        formatConfigs();
        updateUI(UIState.CAPTURE);
    }

    /**
     * The host calls this when the app comes back to the front.
     */
    public void onRestart() {
    }

    protected void formatConfigs() {
        // Throws when modules is null or empty, or when the module has no coll.
        DocModule module = mZdocRemoteConfig.getModules().get(mCurrentPageNumberIndex);
        mCurrentPageNumber = module.getColl().getPageNo();
    }

    protected void updateUI(UIState state) {
        mCurrentState = state;
        switch (state) {
            case CAPTURE:
                handleCapture();
                break;
            case USER_CONFIRM:
                handleUserConfirm();
                break;
            // Every other state, here ALERT, goes to handleAlert, which does nothing in this
            // class.
            default:
                handleAlert(state);
        }
    }

    protected void handleCapture() {
        // -1 is outside MessageView's prompt table, so capturing shows no prompt text.
        mMessageView.updateMessage(-1);
    }

    /**
     * Asks whether the captured document is to be used: use goes on to the next page, if the
     * config has another, else ends the scan; retake captures again.
     */
    protected void handleUserConfirm() {
        mDialogHelper.alert(getString(R.string.alert_confirm_title), getString(R.string.alert_confirm_msg),
                getString(R.string.btn_confirm), (dialog, which) -> {
                    dialog.dismiss();
                    // E.g. with 2 modules: confirming index 0 moves to index 1 and captures again;
                    // confirming index 1 ends with CODE_SUCCESS.
                    if (mCurrentPageNumberIndex + 1 < mZdocRemoteConfig.getModules().size()) {
                        mCurrentPageNumberIndex++;
                        formatConfigs();
                        updateUI(UIState.CAPTURE);
                    } else {
                        // Only reports to the host; the fragment stays in place and closing it is
                        // left to the host.
                        responseWithCode(CODE_SUCCESS, null);
                    }
                }, getString(R.string.btn_retake), (dialog, which) -> {
                    dialog.dismiss();
                    // Retake keeps the same page index and page number.
                    updateUI(UIState.CAPTURE);
                });
    }

    protected void handleAlert(UIState uiState) {
    }

    /**
     * Ends the scan: the host gets the code, and on success the content.
     */
    protected void responseWithCode(int code, String reason) {
        Activity host = getActivity();
        // getActivity is null once detached, and a host without ScanListener fails the check;
        // either way the result is dropped without notice.
        if (host instanceof ScanListener) {
            // Only 200 releases content and key; 201 and 204 send nulls instead.
            boolean success = code == CODE_SUCCESS;
            ((ScanListener) host).onScanResult(code, success ? mContent : null, success ? mKey : null, mIsUTF8);
        }
    }

    /**
     * Always reports 204, CODE_FAILED.
     */
    protected void failQuit(String reason) {
        responseWithCode(CODE_FAILED, reason);
    }

    /**
     * Shows the system error alert on the UI thread, as the algorithm may report from its own.
     */
    protected void alertSystemError() {
        runOnUiThread(() -> {
            // Any dialog already showing, such as the confirm alert, wins; this error is then
            // neither queued nor shown later.
            if (mDialogHelper.isShowing()) {
                return;
            }
            updateUI(UIState.ALERT);
            mRecordManager.recordAlertAppear("system_error");
            mDialogHelper.alert(getString(R.string.alert_system_error_title), getString(R.string.alert_system_error_msg),
                    getString(R.string.btn_exit), (dialog, which) -> {
                        dialog.dismiss();
                        responseWithCode(CODE_SYSTEM_ERROR, null);
                    }, null, null);
        });
    }

    protected void runOnUiThread(Runnable runnable) {
        // Null once detached, and then the runnable is dropped, not run.
        Activity activity = getActivity();
        if (activity != null) {
            // Runs at once when already on the UI thread, otherwise it is posted to it.
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * The document frame in the picture's pixels. The picture is what the mask view shows, so
     * the frame keeps its place, rounded to whole pixels.
     */
    protected Rect mappingToPic(RectF frame) {
        Rect picture = new Rect();
        // RectF.round rounds each edge to the nearest int, e.g. left 54.4 to 54 and right 1025.6
        // to 1026.
        frame.round(picture);
        return picture;
    }
}
