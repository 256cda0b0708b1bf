/*
 * Walks the agent sign-in flow from the launcher: welcome, agent number, a code read from SMS
 * through the user-consent flow, language choice, then customer onboarding. Helpers inherited from
 * AppTest (awaitScreen, click, type, banner, backend, AGENT) drive the screens and read the latest
 * SMS the backend sent to a number. deliverSms plays the Play services side of SMS user consent:
 * the broadcast, the consent activity, and the user's answer. Host.await waits for network and UI
 * work that finishes asynchronously.
 */
package com.prinonia.ims.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.prinonia.ims.ekyc.host.Host;
import com.prinonia.ims.ekyc.ui.agentOnBoarding.AgentNumberFragment;
import com.prinonia.ims.ekyc.ui.agentOnBoarding.AgentOtpFragment;
import com.prinonia.ims.ekyc.ui.agentOnBoarding.LanguageSelectionFragment;
import com.prinonia.ims.ekyc.ui.agentOnBoarding.WelcomeFragment;
import com.prinonia.ims.ekyc.ui.customerOnBoarding.CustomerOnBoardingActivity;
import com.prinonia.ims.ekyc.util.LanguageUtil;
import com.prinonia.ims.ekyc.util.Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class AgentSignInTest extends AppTest {

    /** From the launcher through the welcome screen to the agent number. */
    private FragmentActivity openAgentNumber() {
        FragmentActivity activity = Host.launch();
        awaitScreen(activity, WelcomeFragment.class);
        click(activity, R.id.fragment_welcome_bottom_bar);
        awaitScreen(activity, AgentNumberFragment.class);
        return activity;
    }

    /** Enters the agent's number and asks for the code; the SMS consent listener is then waiting. */
    private FragmentActivity requestCode() {
        FragmentActivity activity = openAgentNumber();
        // After next, the number is saved to preferences and the code screen waits for the SMS
        // consent broadcast.
        type(activity.findViewById(R.id.fragment_agent_number_input), AGENT);
        click(activity, R.id.fragment_agent_number_next_button);
        awaitScreen(activity, AgentOtpFragment.class);
        return activity;
    }

    /** Google Play services' part: the SMS arrives, the user is asked, and answers. */
    private static void deliverSms(Activity activity, int result, String sms) {
        // The app is expected to start this intent for a result; its action is compared after the
        // broadcast.
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        // only Play services holds the permission the receiver asks of senders
        shadowOf(activity.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        // A SUCCESS status carrying a consent intent is how an arriving SMS is announced to the
        // app's receiver.
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        Host.await(() -> true);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(consent.getAction(), asked.intent.getAction());
        // Answers as the user would; when the user cancels, the SMS extra is null.
        shadowOf(activity).receiveResult(asked.intent, result,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms));
    }

    @Test
    public void agentNumberFiltersInputAndNeedsElevenDigits() {
        FragmentActivity activity = openAgentNumber();
        EditText input = activity.findViewById(R.id.fragment_agent_number_input);
        View next = activity.findViewById(R.id.fragment_agent_number_next_button);
        // Only prefixes of "01" pass: "1" is refused as a start, and the "2" of "02" is refused
        // after "0". The "x" is dropped, ten digits keep next invisible, and of "12" only the "1"
        // fits into eleven digits.
        type(input, "1");
        type(input, "02");
        type(input, "1");
        type(input, "7x1100000");
        assertEquals("0171100000", input.getText().toString());
        assertEquals(View.INVISIBLE, next.getVisibility());
        type(input, "12");
        assertEquals("01711000001", input.getText().toString());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void savedAgentNumberIsFilledIn() {
        EkycPreference.getInstance().saveAgentNumber(AGENT);
        FragmentActivity activity = openAgentNumber();
        assertEquals(AGENT, ((EditText) activity.findViewById(R.id.fragment_agent_number_input)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_agent_number_next_button).getVisibility());
    }

    @Test
    public void refusedCodeRequestShowsTheServersMessage() {
        FragmentActivity activity = openAgentNumber();
        type(activity.findViewById(R.id.fragment_agent_number_input), "01599999999");
        click(activity, R.id.fragment_agent_number_next_button);
        // The backend refuses this number; its message appears in the banner and the number screen
        // stays.
        Host.await(() -> "এই নম্বরটি এজেন্ট হিসেবে নিবন্ধিত নয়।".equals(banner(activity)));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_placeholder) instanceof AgentNumberFragment);
    }

    @Test
    public void codeFromTheSmsSignsInAndLanguageChoiceStartsCustomerOnboarding() {
        FragmentActivity activity = requestCode();
        assertEquals(AGENT, EkycPreference.getInstance().getAgentNumber());
        deliverSms(activity, Activity.RESULT_OK, backend.sms(AGENT));
        awaitScreen(activity, LanguageSelectionFragment.class);
        // A valid code stores API info that Util.isSessionValid accepts.
        assertTrue(Util.isSessionValid(EkycPreference.getInstance().getApiInfo()));

        click(activity, R.id.fragment_language_selection_next_button_english);
        assertEquals("en", LanguageUtil.getLanguageFromPref(app));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerOnBoardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongCodeGoesBackToTheAgentNumberWithTheServersMessage() {
        LanguageUtil.saveLanguageToPref(app, "en");
        FragmentActivity activity = requestCode();
        String code = Util.extractOTP(backend.sms(AGENT));
        // Changes the first digit so the code surely differs from the real one: a '9' becomes '0',
        // anything else becomes '9'.
        String wrong = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
        // Util.extractOTP must find the code in this sentence, as it does in the backend's own
        // SMS.
        deliverSms(activity, Activity.RESULT_OK, "Your verification code is " + wrong);
        awaitScreen(activity, AgentNumberFragment.class);
        // The message is in English because the language was saved as "en" before the flow
        // started.
        Host.await(() -> "The code is wrong or was already used.".equals(banner(activity)));
        activity.onBackPressed();
        awaitScreen(activity, WelcomeFragment.class);
    }

    @Test
    public void deniedConsentShowsTheBanner() {
        FragmentActivity activity = requestCode();
        // A cancelled consent leaves the app on the code screen with the consent-denied banner.
        deliverSms(activity, Activity.RESULT_CANCELED, null);
        Host.await(() -> activity.getString(R.string.error_otp_consent_denied).equals(banner(activity)));
        assertNotNull(awaitScreen(activity, AgentOtpFragment.class));
    }

    @Test
    public void codeCanBeSentAgainOnlyAfterTheCountdown() {
        FragmentActivity activity = requestCode();
        View resend = activity.findViewById(R.id.fragment_agent_otp_resend_otp);
        String first = backend.sms(AGENT);
        assertFalse(resend.isClickable());
        // 121 seconds of main-looper time is enough to end the countdown and make resend
        // clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(resend.isClickable());
        resend.performClick();
        // Clicking resend restarts the countdown and makes the backend send a new message.
        Host.await(() -> !resend.isClickable());
        Host.await(() -> !first.equals(backend.sms(AGENT)));
        assertNotEquals(first, backend.sms(AGENT));
    }
}
