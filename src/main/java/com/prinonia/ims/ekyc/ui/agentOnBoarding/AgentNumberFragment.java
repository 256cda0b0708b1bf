/*
 * Shows the screen where an agent enters a phone number, lets the request go ahead only when the
 * input is exactly 11 characters long, and asks the server to send a one-time code to that number.
 * Before the request it has AgentOnBoardingActivity start listening for the code's SMS. A 200
 * reply saves the number in EkycPreference and pushes AgentOtpFragment, while any other status
 * stops that listening and reports an HttpException. The saved number prefills the field on a
 * later visit, and an error placed under the agentOtpError argument is shown once when the view is
 * created.
 */
package com.prinonia.ims.ekyc.ui.agentOnBoarding;

import android.os.Bundle;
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
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.EkycNetwork;
import com.prinonia.ims.ekyc.EkycPreference;
import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.databinding.ActivityAgentOnBoardingBinding;
import com.prinonia.ims.ekyc.ui.base.BaseActivity;
import com.prinonia.ims.ekyc.ui.base.BaseFragment;
import com.prinonia.ims.ekyc.util.ErrorView;
import com.prinonia.ims.ekyc.util.Util;
import com.google.android.gms.tasks.Task;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Response;

public class AgentNumberFragment extends BaseFragment {

    private static Task<Void> smsRetrieverTask;

    /**
     * Attaches an empty Bundle so getArguments() is non-null and can carry the agentOtpError key
     * read in onViewCreated.
     */
    public static AgentNumberFragment newInstance() {
        AgentNumberFragment fragment = new AgentNumberFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle); // save the parameters as arguments in the fragment
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflated through DataBindingUtil only to get the root; the views are then found by id in
        // onViewCreated.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agent_number, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ImageView nextButton = view.findViewById(R.id.fragment_agent_number_next_button);
        nextButton.setOnClickListener(view1 -> requestAgentOtp(view));
        // The button stays hidden and not clickable until the length check below passes or a saved
        // number is restored.
        nextButton.setVisibility(View.INVISIBLE);
        nextButton.setClickable(false);
        View parentView = (View) nextButton.getParent();
        // Posted to the parent's queue so increaseHitArea runs after the current setup, with the
        // value 50 applied between the parent and the button.
        parentView.post(() -> increaseHitArea(parentView, nextButton, 50));
        EditText agentNumberEditText = view.findViewById(R.id.fragment_agent_number_input);

        String agentNumber = EkycPreference.getInstance().getAgentNumber();

        // Simulate a tap on the input after a delay so it gains focus
        new Handler().postDelayed(() -> {
            // The down and up events at coordinate 0,0 form one tap on the field, one second after
            // the view is created.
            agentNumberEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0, 0, 0));
            agentNumberEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, 0, 0, 0));
        }, 1000);

        // A saved number enables the button whatever its length; the length rule applies only once
        // the text is edited.
        if (agentNumber != null) {
            agentNumberEditText.setText(agentNumber, TextView.BufferType.EDITABLE);
            agentNumberEditText.setSelection(agentNumber.length());
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setClickable(true);
        }
        agentNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The editable is passed through Util.numberInputFilter before its length is read,
                // so the check sees the filtered text.
                Util.numberInputFilter(editable);
                // Exactly 11 characters enables the button; 10 or 12 characters disable it again.
                if (editable.length() == 11) {
                    nextButton.setVisibility(View.VISIBLE);
                    nextButton.setClickable(true);
                } else {
                    nextButton.setVisibility(View.INVISIBLE);
                    nextButton.setClickable(false);
                }
            }

        });
        // With the cursor hidden, each click moves the selection to the end, so new digits go
        // after the existing ones.
        agentNumberEditText.setCursorVisible(false);
        agentNumberEditText.setOnClickListener(v -> agentNumberEditText.setSelection(agentNumberEditText.getText().length()));

        TextView tvVersionNumber = view.findViewById(R.id.fragment_agent_number_version_number);
        // This label shows the same version that the activity encodes as 10017 when it checks for
        // updates.
        tvVersionNumber.setText("1.0.17");

        if (getArguments() != null) {
            String errorMessage = getArguments().getString("agentOtpError");
            if (errorMessage != null) {
                ErrorView.showError(((BaseActivity) getActivity()).getBinding().getRoot(), errorMessage);
            }
            // The key is removed after the error is shown, so it does not appear again when the
            // view is recreated with the same arguments.
            getArguments().remove("agentOtpError");
        }
    }

    private void requestAgentOtp(View view) {
        EditText agentNumberEditText = view.findViewById(R.id.fragment_agent_number_input);
        String number = agentNumberEditText.getText().toString();
        ((AgentOnBoardingActivity) getActivity()).startSmsRetriever();
        // onLoadingDialogSubscribe runs when the request subscribes and onLoadingDialogTerminate
        // runs when it completes or fails, so the two hooks bracket the network call.
        EkycNetwork.requestAgentOtp(number)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(onLoadingDialogSubscribe)
                .doOnTerminate(onLoadingDialogTerminate)
                .subscribeWith(new DisposingObserver<Response<Void>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<Void> response) {
                        super.onNext(response);
                        if (response.code() == 200) {
                            moveToAgentOTPFragment(view);
                        } else {
                            ((AgentOnBoardingActivity) getActivity()).stopSmsRetriever();
                            // A non-200 reply is wrapped as an HttpException and passed to this
                            // observer's onError, after the SMS listening has been stopped.
                            onError(new HttpException(response));
                        }
                    }
                })
                .onComplete();
    }

    private void moveToAgentOTPFragment(final View view) {
        // The keyboard is hidden before the OTP fragment is added over this one.
        hideKeyboard(view);
        ActivityAgentOnBoardingBinding activityAgentOnBoardingBinding =
                (ActivityAgentOnBoardingBinding) (((AgentOnBoardingActivity) getActivity()).getBinding());
        EditText agentNumberEditText = view.findViewById(R.id.fragment_agent_number_input);
        String number = agentNumberEditText.getText().toString();
        // The number is saved only after a 200 reply, and this is what prefills the field the next
        // time onViewCreated runs.
        EkycPreference.getInstance().saveAgentNumber(number);
        ((AgentOnBoardingActivity) getActivity()).addFragmentInActivityStack(activityAgentOnBoardingBinding.layoutPlaceholder.getId(), AgentOtpFragment.newInstance());
    }
}
