/*
 * Decides the first screen of the agent flow and receives the one-time code sent by SMS. On
 * creation it checks connectivity and then fetches the app status. Maintenance, or a newer
 * required version, stops the flow with a dialog. Otherwise the terms links are stored, and the
 * saved session chooses between CustomerOnBoardingActivity, the agent number screen and the
 * welcome screen. Fragments call startSmsRetriever before asking for a code. The broadcast
 * receiver launches the SMS consent screen, stopSmsRetriever unregisters the receiver, and
 * onActivityResult pulls the code out of the approved message and hands it to AgentOtpFragment.
 */
package com.prinonia.ims.ekyc.ui.agentOnBoarding;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.ims.ekyc.EkycNetwork;
import com.prinonia.ims.ekyc.EkycPreference;
import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.api.agentauth.AgentAuthAppStatusResponse;
import com.prinonia.ims.ekyc.databinding.ActivityAgentOnBoardingBinding;
import com.prinonia.ims.ekyc.ui.base.BaseActivity;
import com.prinonia.ims.ekyc.ui.customerOnBoarding.CustomerOnBoardingActivity;
import com.prinonia.ims.ekyc.util.ErrorView;
import com.prinonia.ims.ekyc.util.NetworkUtil;
import com.prinonia.ims.ekyc.util.Util;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class AgentOnBoardingActivity extends BaseActivity {
    /**
     * Passed to startSmsUserConsent as the sender to wait for, so only messages from that sender
     * trigger the consent prompt.
     */
    private static final String OTP_SOURCE = "bKash";
    /**
     * This request code ties the consent screen's result back to the branch in onActivityResult.
     */
    private static final int SMS_CONSENT_REQUEST = 2;

    private ActivityAgentOnBoardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_agent_on_boarding);
        setTitle(R.string.title_activity_on_boarding);
        TextView tvVersionNumber = findViewById(R.id.agent_on_boarding_version_number);
        tvVersionNumber.setText("1.0.17");
        getAppStatus();
    }

    private void getAppStatus() {
        // Without a connection the status request is skipped and only the NO_INTERNET dialog is
        // shown, so no fragment is placed in the placeholder.
        if (!NetworkUtil.isOnline(this)) {
            ErrorDialogFragment.newInstance(ErrorDialogFragment.DialogType.NO_INTERNET).show(getSupportFragmentManager(), "NO_INTERNET");
            return;
        }

        EkycNetwork.getAppStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposingObserver<Response<AgentAuthAppStatusResponse>>() {
                    @Override
                    public void onNext(@NonNull Response<AgentAuthAppStatusResponse> response) {
                        super.onNext(response);
                        // A 200 reply with a body continues the flow. A 200 reply without a body,
                        // any other status, or a failure reaching onError each end on the
                        // SOMETHING_WRONG dialog.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                onReceiveAppStatus(response.body());
                            } else {
                                ErrorDialogFragment.newInstance(ErrorDialogFragment.DialogType.SOMETHING_WRONG)
                                        .show(getSupportFragmentManager(), "SOMETHING_WRONG");
                            }
                        } else {
                            ErrorDialogFragment.newInstance(ErrorDialogFragment.DialogType.SOMETHING_WRONG).show(getSupportFragmentManager(), "SOMETHING_WRONG");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ErrorDialogFragment.newInstance(ErrorDialogFragment.DialogType.SOMETHING_WRONG).show(getSupportFragmentManager(), "SOMETHING_WRONG");
                    }
                })
                .onComplete();
    }

    private void onReceiveAppStatus(AgentAuthAppStatusResponse agentAuthAppStatusResponse) {
        // Encodes the server version as major*10000 + minor*100 + patch. For example, 1.0.18 gives
        // 10018, which is above 10017 and asks for an update, while 1.0.17 or lower carries on.
        // The ordering holds only while minor and patch stay below 100.
        int currentAppVersion = agentAuthAppStatusResponse.getAppVersion().getMajor() * 10000 +
                agentAuthAppStatusResponse.getAppVersion().getMinor() * 100 +
                agentAuthAppStatusResponse.getAppVersion().getPatch();
        // Maintenance is checked first, so it wins even when an update is also needed.
        if (agentAuthAppStatusResponse.isMaintenance()) {
            ErrorDialogFragment.newInstance(ErrorDialogFragment.DialogType.MAINTENANCE)
                    .show(getSupportFragmentManager(), "MAINTENANCE_MODE");
        } else if (currentAppVersion > 10017) { // installed version 1.0.17 in the same encoding
            ErrorDialogFragment.newInstance(ErrorDialogFragment.DialogType.UPDATE_REQUIRED, agentAuthAppStatusResponse.getAppVersion().getUri())
                    .show(getSupportFragmentManager(), "UPDATE_REQUIRED");
        } else {
            // Only en and bn entries are stored and other languages are ignored. When a language
            // repeats, the last URI in the list is the one kept.
            for (AgentAuthAppStatusResponse.termsAndCondition termsAndCondition : agentAuthAppStatusResponse.getTermsAndConditions()) {
                if (termsAndCondition.getLanguage().equals("en")) {
                    EkycPreference.getInstance().saveEnglishTermsAndConditionsUri(termsAndCondition.getUri());
                } else if (termsAndCondition.getLanguage().equals("bn")) {
                    EkycPreference.getInstance().saveBanglaTermsAndConditionsUri(termsAndCondition.getUri());
                }
            }
            startApplication();
        }
    }

    private void startApplication() {
        String apiInfo = EkycPreference.getInstance().getApiInfo();
        // A non-null apiInfo is checked with Util.isSessionValid; a null one sends the agent to
        // the welcome screen.
        if (apiInfo != null) {
            // check if session is expired
            boolean isSessionExpired = !Util.isSessionValid(apiInfo);
            if (!isSessionExpired) {
                // A valid session skips agent onboarding, and finish removes this activity so Back
                // does not return to it.
                startActivity(new Intent(this, CustomerOnBoardingActivity.class));
                finish();
            } else {
                // The error is posted 100 ms later, after the agent number fragment has been
                // requested, instead of being shown at once.
                new Handler().postDelayed(() ->
                                ErrorView.showError(getBinding().getRoot(), getString(R.string.error_session_expired)),
                        100);
                displayAgentNumberScreen();
            }
        }else
        {
            displayWelcomeScreen();
        }
    }

    private void displayAgentNumberScreen() {
        replaceFragment(binding.layoutPlaceholder.getId(), AgentNumberFragment.newInstance(), true);
    }


    private void displayWelcomeScreen() {
        replaceFragment(binding.layoutPlaceholder.getId(), WelcomeFragment.newInstance(), true);
    }


    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Handles only the SMS retrieved action. After any status, whether success, timeout or error,
     * it unregisters itself, so each startSmsRetriever produces at most one prompt.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // On success the extras carry an intent for the user consent screen, and
                        // its result comes back through onActivityResult with SMS_CONSENT_REQUEST.
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        startActivityForResult(consentIntent, SMS_CONSENT_REQUEST);
                        break;
                    // A timeout ends without any error message.
                    case CommonStatusCodes.TIMEOUT:
                        break;
                    default:
                        ErrorView.showError(getBinding().getRoot(), getString(R.string.error_general));
                        break;
                }
                stopSmsRetriever();
            }
        }
    };

    public void startSmsRetriever() {
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver must declare whether it is exported. Here it is exported
            // and guarded by SmsRetriever.SEND_PERMISSION, so only broadcasters holding that
            // permission reach it.
            this.registerReceiver(broadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        }else{
            this.registerReceiver(broadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }

        // Listening begins only after the receiver is registered, and a cancelled task shows the
        // general error.
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(OTP_SOURCE);
        task.addOnCanceledListener(() ->
                ErrorView.showError(getBinding().getRoot(), getString(R.string.error_general)));

    }

    public void stopSmsRetriever() {
        // unregisterReceiver throws when the receiver is not registered. The catch lets this run
        // twice or before startSmsRetriever, which happens when the receiver has already stopped
        // itself and onDestroy calls it again.
        try{this.unregisterReceiver(broadcastReceiver);}catch (Exception ignored){}
    }

    @Override
    protected void onDestroy() {
        // A receiver still waiting for the SMS goes with the activity.
        stopSmsRetriever();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SMS_CONSENT_REQUEST) {
            // A declined or cancelled consent shows the denial message, and the code is not used.
            if (resultCode != Activity.RESULT_OK) {
                ErrorView.showError(getBinding().getRoot(), getString(R.string.error_otp_consent_denied));
            } else {
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                // Util.extractOTP pulls the code out of the full SMS text, and the code is then
                // sent for verification.
                String otpCode = Util.extractOTP(message);
                AgentOtpFragment agentOtpFragment = (AgentOtpFragment) getSupportFragmentManager().
                        findFragmentById(((ActivityAgentOnBoardingBinding) getBinding()).layoutPlaceholder.getId());
                // The code is used only if the OTP fragment sits in the placeholder and is still
                // added. Its timer is stopped before verification.
                if (agentOtpFragment != null && agentOtpFragment.isAdded()) {
                    agentOtpFragment.stopTimer();
                    agentOtpFragment.verifyAgentOTP(otpCode);
                }
            }
        }
    }
}
