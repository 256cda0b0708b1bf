/*
 * Shared base for the onboarding screens. onLoadingDialogSubscribe and onLoadingDialogTerminate
 * give requests a Consumer and an Action that show and hide a single non-cancellable loading
 * dialog, built on first use. A failed request seen by DisposingObserver goes through
 * errorMessage, which picks a timeout, server or general text. That text is shown on the host
 * BaseActivity's binding root. onDestroy disposes the screen's subscriptions and hides the dialog.
 */
package com.prinonia.ims.ekyc.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.prinonia.ims.ekyc.EkycNetwork;
import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.api.error.ErrorResponse;
import com.prinonia.ims.ekyc.databinding.DialogLoadingBinding;
import com.prinonia.ims.ekyc.util.ErrorView;
import com.prinonia.ims.ekyc.util.LanguageUtil;
import com.squareup.moshi.JsonAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Base of the onboarding screens: a loading dialog while a request runs, the error banner for a
 * failed one, and touch and keyboard helpers.
 */
public abstract class BaseFragment extends Fragment {

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Built on first show and then reused, so repeated requests share a single dialog for the
     * fragment's life.
     */
    private Dialog mLoadingDialog;

    /**
     * Shows the loading dialog when a request is subscribed.
     */
    protected final Consumer<Disposable> onLoadingDialogSubscribe = disposable -> showLoadingDialog();

    /**
     * Hides the loading dialog when the request ends, with a response or an error.
     */
    protected final Action onLoadingDialogTerminate = this::hideLoadingDialog;

    private void showLoadingDialog() {
        // A detached fragment has no activity to build a dialog on, so the show is skipped.
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            DialogLoadingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.dialog_loading, null, false);
            mLoadingDialog = new Dialog(getActivity());
            mLoadingDialog.setContentView(binding.getRoot());
            // Back and outside touches cannot close the dialog; only hideLoadingDialog does.
            mLoadingDialog.setCancelable(false);
            if (mLoadingDialog.getWindow() != null) {
                // A transparent window background leaves only the layout's own content visible.
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Lets touches up to extra pixels around the child's bounds reach it.
     */
    public void increaseHitArea(View parent, View child, int extra) {
        Rect rect = new Rect();
        // getHitRect gives the child's bounds in the parent's coordinates, so the child must
        // already be laid out. For example, a 100 by 40 child at (10, 20) with extra 8 becomes the
        // rect from (2, 12) to (118, 68).
        child.getHitRect(rect);
        rect.top -= extra;
        rect.left -= extra;
        rect.bottom += extra;
        rect.right += extra;
        // A view holds a single touch delegate, so a second call on the same parent replaces the
        // first child's.
        parent.setTouchDelegate(new TouchDelegate(rect, child));
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed first so that no request callback runs on the destroyed
        // screen. The dialog is then dismissed so that its window does not outlive the fragment.
        mDisposables.dispose();
        hideLoadingDialog();
        super.onDestroy();
    }

    /**
     * Falls back to the general message and switches to the network message on a timeout. An
     * HttpException body is parsed as ErrorResponse; any parse failure keeps the general message.
     */
    protected String errorMessage(Throwable e) {
        String errorMessage = getString(R.string.error_general);

        if (e instanceof SocketTimeoutException) {
            errorMessage = getString(R.string.error_network_connection);
        } else if (e instanceof HttpException) {
            ResponseBody errorBody = ((HttpException) e).response().errorBody();

            try {
                // A null error body, an unparsable body or a missing activity all throw inside
                // this block and are caught, which leaves the general message in place.
                JsonAdapter<ErrorResponse> errorAdapter = EkycNetwork.getMoshi().adapter(ErrorResponse.class);
                ErrorResponse errorResponse = errorAdapter.fromJson(errorBody.string());
                // Only "en" selects getMessageEn; any other saved language uses getMessageBn.
                errorMessage = LanguageUtil.getLanguageFromPref(getActivity().getApplicationContext()).equals("en") ?
                    errorResponse.getMessageEn() : errorResponse.getMessageBn();
            } catch (Exception exception) {
            }
        }
        return errorMessage;
    }

    /**
     * Observer of a request made by the screen; it is disposed with the screen. A failure shows
     * the error banner with errorMessage. Calling onComplete by hand does nothing, so the request
     * goes on.
     */
    public class DisposingObserver<T> extends DisposableObserver<T> {

        @Override
        protected void onStart() {
            // onStart runs on subscribe, so the observer is tracked before any result can arrive.
            mDisposables.add(this);
        }

        @Override
        public void onNext(T t) {
        }

        @Override
        public void onError(Throwable e) {
            if (getActivity() == null) {
                return;
            }
            // The host must be a BaseActivity, since the banner is placed on its binding root.
            ErrorView.showError(((BaseActivity) getActivity()).getBinding().getRoot(), errorMessage(e));
        }

        @Override
        public void onComplete() {
        }
    }
}
