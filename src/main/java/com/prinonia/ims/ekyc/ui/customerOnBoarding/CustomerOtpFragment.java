/*
 * Lets the customer enter a six-character one-time code, verify it with the server, and request a
 * resend after a cooldown. Both network calls use the number the previous screen saved in
 * EkycPreference, and the resend also uses the stored operator. A CountDownTimer held in a static
 * field drives a two-minute lockout on the resend label. It starts when the view is created and
 * again after each successful resend, and is cancelled on successful verification and in
 * onDestroy. A 200 from verification stores the session key and moves to
 * TermsAndConditionsFragment; any other code clears the input and reports an HttpException.
 */
package com.prinonia.ims.ekyc.ui.customerOnBoarding;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.prinonia.ims.ekyc.EkycNetwork;
import com.prinonia.ims.ekyc.EkycPreference;
import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.api.customerotp.CustomerOtpVerifyResponse;
import com.prinonia.ims.ekyc.databinding.ActivityCustomerOnBoardingBinding;
import com.prinonia.ims.ekyc.databinding.FragmentCustomerOtpBinding;
import com.prinonia.ims.ekyc.ui.base.BaseFragment;
import com.prinonia.ims.ekyc.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import retrofit2.HttpException;
import retrofit2.Response;

public class CustomerOtpFragment extends BaseFragment {

    /**
     * Static, so every instance shares it; each startTimer call overwrites it, and cancel acts on
     * whichever timer was started last.
     */
    private static CountDownTimer countDownTimer;
    /**
     * 1000 ms × 60 × 2 = 120000 ms, used as the countdown length for every startTimer call.
     */
    static final int otpResendTime = 1000 * 60 * 2; //2 minutes

    public CustomerOtpFragment() {
    }

    public static CustomerOtpFragment newInstance() {
        CustomerOtpFragment fragment = new CustomerOtpFragment ();
        Bundle args = new Bundle ();
        fragment.setArguments (args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        getArguments ();
    }

    @Override
    public void onDestroy() {
        super.onDestroy ();
        // Cancelling stops any further onTick or onFinish callbacks from the current timer once
        // the fragment is gone.
        countDownTimer.cancel ();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCustomerOtpBinding binding =
                DataBindingUtil.inflate (inflater, R.layout.fragment_customer_otp, container, false);

        return binding.getRoot ();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Hidden and unclickable until the watcher sees exactly six characters.
        final ImageView next = view.findViewById (R.id.fragment_customer_otp_next_button);
        next.setOnClickListener (v -> verifyCustomerOTP (view));
        next.setVisibility (View.INVISIBLE);
        next.setClickable (false);
        View parent = (View) next.getParent ();
        parent.post (() -> {
            final int imageTouchAreaIncrease = 50;
            increaseHitArea (parent, next, imageTouchAreaIncrease);
        });

        //for proper keyboard opening
        EditText editText = view.findViewById (R.id.fragment_customer_otp_input);
        Handler handler = new Handler ();
        handler.postDelayed (() -> {
            MotionEvent motionEventDown = MotionEvent.obtain (SystemClock.uptimeMillis (),
                    SystemClock.uptimeMillis (),
                    MotionEvent.ACTION_DOWN,
                    0, 0, 0);

            editText.dispatchTouchEvent (motionEventDown);

            MotionEvent motionEventUp = MotionEvent.obtain (SystemClock.uptimeMillis (),
                    SystemClock.uptimeMillis (),
                    MotionEvent.ACTION_UP,
                    0, 0, 0);


            editText.dispatchTouchEvent (motionEventUp);
        }, 1000);
        // The resend label starts unclickable; only the timer's onFinish makes it clickable.
        final TextView resendOtp = view.findViewById (R.id.fragment_customer_otp_resend_otp);
        final View otpParent = (View) resendOtp.getParent ();
        otpParent.post (() -> {
            final int imageTouchAreaIncrease = 50;
            increaseHitArea (otpParent, resendOtp, imageTouchAreaIncrease);
        });
        // The clicked label itself is passed to requestCustomerOTP, where findViewById matches the
        // label's own id and so returns it.
        resendOtp.setOnClickListener (this::requestCustomerOTP);
        resendOtp.setClickable (false);

        // startTimer also fades the label and keeps it unclickable, so resending is blocked for
        // the first 120 seconds.
        startTimer (resendOtp, otpResendTime);
        editText.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters shows the button and fewer hides it. A seventh character
                // makes the watcher delete the final character, e.g. "1234567" becomes "123456".
                // That deletion fires afterTextChanged again with length six, so the button stays
                // visible.
                final int maximumLength = 6;
                if (s.length () == maximumLength) {
                    next.setVisibility (View.VISIBLE);
                    next.setClickable (true);
                } else if (s.length () < maximumLength) {
                    next.setVisibility (View.INVISIBLE);
                    next.setClickable (false);
                } else {
                    s.delete (s.length () - 1, s.length ());
                }
            }
        });

        editText.setCursorVisible (false);
        editText.setOnClickListener (v -> editText.setSelection (editText.getText ().length ()));
    }

    private void startTimer(TextView resendOtp, int otpResendTime) {
        resendOtp.setTextColor (getResources ().getColor (R.color.faded_text));
        resendOtp.setClickable (false);
        // Ticks every 1000 ms; integer division shows whole seconds left, e.g. 119500 ms shows
        // 119. Both callbacks check getActivity() because they can fire after the fragment is
        // detached, when getString and getResources would throw.
        countDownTimer = new CountDownTimer (otpResendTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (getActivity () != null) {
                    final int millisInSec = 1000;
                    resendOtp.setText (getString (R.string.customer_resend_otp_faded,
                            String.format (Locale.ENGLISH, "%d", (int) (millisUntilFinished / millisInSec))));
                }
            }

            @Override
            public void onFinish() {
                if (getActivity () != null) {
                    resendOtp.setText (getString (R.string.customer_resend_otp));
                    // When the countdown ends, the label switches to its highlight colour and
                    // becomes clickable again.
                    resendOtp.setTextColor (getResources ().getColor (R.color.magenta));
                    resendOtp.setClickable (true);
                }
            }
        }.start ();
    }

    /**
     * The stored operator is a position string; it is parsed with Integer.parseInt, which throws
     * on non-numeric text, and then mapped by Util.positionToOperator. The request runs on the io
     * scheduler and results arrive on the main thread. The BaseFragment loading hooks wrap the
     * call. A 200 restarts the cooldown; any other code goes to onError as an HttpException.
     */
    private void requestCustomerOTP(View view) {
        final String mCustomerPhoneNumber = EkycPreference.getInstance ().getCustomerNumber ();
        EkycNetwork.requestCustomerOTP (mCustomerPhoneNumber,
                Util.positionToOperator (Integer.parseInt (EkycPreference.getInstance ().getOperator ())))
                .observeOn (AndroidSchedulers.mainThread ())
                .subscribeOn (Schedulers.io ())
                .doOnSubscribe (onLoadingDialogSubscribe)
                .doOnTerminate (onLoadingDialogTerminate)
                .subscribeWith (new DisposingObserver<Response<Void>> () {
                    @Override
                    public void onNext(Response<Void> res) {
                        super.onNext (res);
                        final int OK = 200;
                        if (res.code () == OK) {
                            TextView resendOtp = view.findViewById (R.id.fragment_customer_otp_resend_otp);
                            resendOtp.setTextColor (getResources ().getColor (R.color.faded_text));
                            resendOtp.setClickable (false);
                            startTimer (resendOtp, otpResendTime);
                        } else {
                            onError (new HttpException (res));
                        }
                    }
                }).onComplete ();
    }

    /**
     * Hides the keyboard and reads the code from the input. It then sends the code with the
     * customer number saved by the previous screen, using the same scheduler and loading hooks as
     * requestCustomerOTP.
     */
    private void verifyCustomerOTP(View view) {
        hideKeyboard (view);
        EditText mCustomerOtpEditText = view.findViewById (R.id.fragment_customer_otp_input);
        String mCustomerOtp = mCustomerOtpEditText.getText ().toString ();

        EkycNetwork.verifyCustomerOTP (EkycPreference.getInstance ().getCustomerNumber (), mCustomerOtp)
                .observeOn (AndroidSchedulers.mainThread ())
                .subscribeOn (Schedulers.io ())
                .doOnSubscribe (onLoadingDialogSubscribe)
                .doOnTerminate (onLoadingDialogTerminate)
                .subscribeWith (new DisposingObserver<Response<CustomerOtpVerifyResponse>> () {
                    @Override
                    public void onNext(Response<CustomerOtpVerifyResponse> res) {
                        super.onNext (res);
                        int OK = 200;
                        if (res.code () == OK) {
                            // The resend countdown is stopped before leaving this screen. The
                            // session key is kept in EkycPreference for use beyond this fragment.
                            countDownTimer.cancel ();
                            EkycPreference.getInstance ().saveSessionKey (res.body ().getSessionKey ());
                            moveToTermsAndConditionsFragment ();
                        } else {
                            // Clearing the input fires the watcher with length zero, which hides
                            // and disables the next button again.
                            EditText mCustomerOtpEditText = view.findViewById (R.id.fragment_customer_otp_input);
                            mCustomerOtpEditText.setText ("");
                            onError (new HttpException (res));
                        }
                    }
                }).onComplete ();
    }

    /**
     * Uses the same activity cast and placeholder lookup as CustomerNumberFragment, but moves on
     * through navigateToFragment rather than addFragmentInActivityStack.
     */
    private void moveToTermsAndConditionsFragment() {
        CustomerOnBoardingActivity customerOnBoardingActivity = (CustomerOnBoardingActivity) getActivity ();
        ActivityCustomerOnBoardingBinding activityBinding =
                (ActivityCustomerOnBoardingBinding) customerOnBoardingActivity.getBinding ();

        customerOnBoardingActivity.navigateToFragment (
                activityBinding.layoutPlaceholder.getId (),
                TermsAndConditionsFragment.newInstance ());
    }
}
