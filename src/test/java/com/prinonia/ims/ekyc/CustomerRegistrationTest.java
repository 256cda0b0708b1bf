/*
 * Walks customer onboarding against the backend: customer number, operator choice, customer OTP,
 * terms, then the identity SDK's outcome. Each open helper builds on the one before. A test
 * therefore starts from a signed-in agent launched through the launcher and reaches its screen by
 * a user's typing and clicks, with awaitScreen after each step to wait for the fragment swap. The
 * customer's code is read from the backend's SMS. EkycFacade.complete plays the SDK's result,
 * after which a new CustomerOnBoardingActivity shows a dialog tagged with the outcome.
 */
package com.prinonia.ims.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.ap.drabelio.hummer.api.EkycFacade;
import com.ap.drabelio.hummer.api.EkycRequest;
import com.prinonia.ims.ekyc.host.Host;
import com.prinonia.ims.ekyc.ui.customerOnBoarding.CustomerNumberFragment;
import com.prinonia.ims.ekyc.ui.customerOnBoarding.CustomerOnBoardingActivity;
import com.prinonia.ims.ekyc.ui.customerOnBoarding.CustomerOtpFragment;
import com.prinonia.ims.ekyc.ui.customerOnBoarding.OperatorSelectionFragment;
import com.prinonia.ims.ekyc.ui.customerOnBoarding.TermsAndConditionsFragment;
import com.prinonia.ims.ekyc.util.Util;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

public class CustomerRegistrationTest extends AppTest {

    /**
     * Its prefix decides which operator starts ticked; for this number that is grid position 1.
     */
    private static final String CUSTOMER = "01812345678";

    /** Signs the agent in and starts the app from the launcher; it goes on to customer onboarding. */
    private FragmentActivity openCustomerOnboarding() {
        // With the agent signed in, the launcher finishes and starts the next activity, which
        // Host.nextStarted returns.
        signIn();
        Activity launcher = Host.launch();
        Host.await(launcher::isFinishing);
        FragmentActivity activity = (FragmentActivity) Host.nextStarted(launcher);
        awaitScreen(activity, CustomerNumberFragment.class);
        return activity;
    }

    private FragmentActivity openOperatorSelection() {
        FragmentActivity activity = openCustomerOnboarding();
        type(activity.findViewById(R.id.fragment_customer_number_input), CUSTOMER);
        click(activity, R.id.fragment_customer_number_next_button);
        awaitScreen(activity, OperatorSelectionFragment.class);
        return activity;
    }

    /**
     * getChildAt indexes the visible cells, so after scrolling, position 0 is the first visible
     * cell, not the first operator.
     */
    private static View tick(FragmentActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.fragment_operator_selection_grid_view);
        return grid.getChildAt(position).findViewById(R.id.operator_selection_item_success);
    }

    private FragmentActivity openCustomerCode() {
        FragmentActivity activity = openOperatorSelection();
        click(activity, R.id.fragment_operator_selection_bottom_bar);
        awaitScreen(activity, CustomerOtpFragment.class);
        return activity;
    }

    private FragmentActivity openTerms() {
        FragmentActivity activity = openCustomerCode();
        type(activity.findViewById(R.id.fragment_customer_otp_input), Util.extractOTP(backend.sms(CUSTOMER)));
        click(activity, R.id.fragment_customer_otp_next_button);
        awaitScreen(activity, TermsAndConditionsFragment.class);
        return activity;
    }

    /** Agrees to the terms; the identity SDK is then started with the backend's eKYC. */
    private FragmentActivity agree(FragmentActivity activity) {
        // Kept so the wait can tell, by identity, a new request from one an earlier run left in
        // the singleton facade.
        EkycRequest before = EkycFacade.getInstance().getRequest();
        click(activity, R.id.fragment_terms_and_conditions_bottom_bar);
        Host.await(() -> EkycFacade.getInstance().getRequest() != before);
        // The app must start the SDK with an eKYC id, since complete copies it into the response.
        assertNotNull(EkycFacade.getInstance().getRequest().eKYCId);
        return activity;
    }

    private static void awaitStatusDialog(Activity from, String status) {
        // The result finishes the activity; its successor must be a new CustomerOnBoardingActivity
        // whose dialog fragment is tagged with the status string.
        Host.await(from::isFinishing);
        FragmentActivity restarted = (FragmentActivity) Host.nextStarted(from);
        assertTrue(restarted instanceof CustomerOnBoardingActivity);
        Host.await(() -> restarted.getSupportFragmentManager().findFragmentByTag(status) != null);
    }

    @Test
    public void customerNumberLeadsToOperatorSelection() {
        FragmentActivity activity = openCustomerOnboarding();
        View next = activity.findViewById(R.id.fragment_customer_number_next_button);
        type(activity.findViewById(R.id.fragment_customer_number_input), "9018123");
        // After the first seven chars the next button is still hidden; only the whole number shows
        // it, and the number saved is CUSTOMER.
        assertEquals(View.INVISIBLE, next.getVisibility());
        type(activity.findViewById(R.id.fragment_customer_number_input), "45678");
        assertEquals(View.VISIBLE, next.getVisibility());
        click(activity, R.id.fragment_customer_number_next_button);
        awaitScreen(activity, OperatorSelectionFragment.class);
        assertEquals(CUSTOMER, EkycPreference.getInstance().getCustomerNumber());
    }

    @Test
    public void lastEkycOutcomeIsShownOnce() {
        // An outcome saved by an earlier eKYC: opening onboarding shows its dialog under that tag
        // and clears the saved value to empty, so it appears once.
        EkycPreference.getInstance().saveDrabelioStatus("CONFIRMED");
        FragmentActivity activity = openCustomerOnboarding();
        Host.await(() -> activity.getSupportFragmentManager().findFragmentByTag("CONFIRMED") != null);
        assertEquals("", EkycPreference.getInstance().getDrabelioStatus());
    }

    @Test
    public void operatorOfThePrefixIsPreselectedAndATapTogglesIt() {
        FragmentActivity activity = openOperatorSelection();
        GridView grid = activity.findViewById(R.id.fragment_operator_selection_grid_view);
        assertEquals(5, grid.getAdapter().getCount());
        // Waits for the preselection from the number's prefix.
        Host.await(() -> tick(activity, 1).getVisibility() == View.VISIBLE);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        // Tapping the ticked cell unticks it; with no operator chosen, the bottom bar is not
        // clickable.
        assertEquals(View.INVISIBLE, tick(activity, 1).getVisibility());
        assertFalse(activity.findViewById(R.id.fragment_operator_selection_bottom_bar).isClickable());
        grid.performItemClick(grid.getChildAt(3), 3, 0);
        assertEquals(View.VISIBLE, tick(activity, 3).getVisibility());

        click(activity, R.id.fragment_operator_selection_bottom_bar);
        awaitScreen(activity, CustomerOtpFragment.class);
        assertNotNull(backend.sms(CUSTOMER));
        // Choosing position 3 is saved as "3".
        assertEquals("3", EkycPreference.getInstance().getOperator());
    }

    /**
     * A 220 dp tall screen, so the grid must scroll to reach its second row.
     */
    @Test
    @Config(qualifiers = "h220dp")
    public void onASmallScreenTheScrolledRowShowsItsOperatorsAndTakesTheTick() {
        FragmentActivity activity = openCustomerOnboarding();
        // This prefix preselects position 2, in the first row.
        type(activity.findViewById(R.id.fragment_customer_number_input), "01612345678");
        click(activity, R.id.fragment_customer_number_next_button);
        awaitScreen(activity, OperatorSelectionFragment.class);
        GridView grid = activity.findViewById(R.id.fragment_operator_selection_grid_view);
        Host.await(() -> tick(activity, 2).getVisibility() == View.VISIBLE);
        // less than a row is shown: scrolling a little at a time, as a finger does, brings in the
        // second row, made of recycled cells
        for (int i = 0; i < 20 && grid.getFirstVisiblePosition() == 0; i++) {
            grid.scrollListBy(10);
        }
        // Position 3 is the first cell of the second row.
        assertEquals(3, grid.getFirstVisiblePosition());
        ImageView logo = grid.getChildAt(0).findViewById(R.id.operator_selection_item_main);
        // The recycled child 0 must now show position 3's logo, not the one it held before.
        assertEquals(R.drawable.operator_banglalink, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // Position 3 is not chosen, so the recycled cell must not carry over a tick.
        assertEquals(View.INVISIBLE, tick(activity, 0).getVisibility());

        // The position is passed as 3 because child 0 no longer holds position 0 after the scroll.
        grid.performItemClick(grid.getChildAt(0), 3, 0);
        assertEquals(View.VISIBLE, tick(activity, 0).getVisibility());
        click(activity, R.id.fragment_operator_selection_bottom_bar);
        awaitScreen(activity, CustomerOtpFragment.class);
        assertEquals("3", EkycPreference.getInstance().getOperator());
    }

    @Test
    public void cancelGoesBackToTheCustomerNumber() {
        FragmentActivity activity = openOperatorSelection();
        click(activity, R.id.fragment_operator_selection_cancel);
        awaitScreen(activity, CustomerNumberFragment.class);
    }

    @Test
    public void customerCodeSavesTheSessionKeyAndWrongCodeIsCleared() {
        FragmentActivity activity = openCustomerCode();
        EditText input = activity.findViewById(R.id.fragment_customer_otp_input);
        String code = Util.extractOTP(backend.sms(CUSTOMER));
        // Wrong in the first digit whatever that digit is (9 becomes 0, anything else 9), and one
        // char longer than the code because of the 7. The field still holds only six.
        type(input, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1) + "7");
        assertEquals(6, input.length());
        click(activity, R.id.fragment_customer_otp_next_button);
        // Waits for the app's wrong-code banner text; after a wrong code the input must be
        // emptied.
        Host.await(() -> "কোডটি ভুল অথবা আগেই ব্যবহার করা হয়েছে।".equals(banner(activity)));
        assertEquals(0, input.length());

        type(input, code);
        // a tap 30 px below the arrow is still the arrow's: its touch area is enlarged
        View next = activity.findViewById(R.id.fragment_customer_otp_next_button);
        int[] at = new int[2];
        next.getLocationInWindow(at);
        // Window coordinates of the button's horizontal centre, 30 px below its bottom edge.
        float x = at[0] + next.getWidth() / 2f, y = at[1] + next.getHeight() + 30;
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Dispatched to the decor view so the window's own hit testing picks the receiver, rather
        // than a click on the button itself.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        awaitScreen(activity, TermsAndConditionsFragment.class);
        // Verifying the right code stores the session key.
        assertNotNull(EkycPreference.getInstance().getSessionKey());
    }

    @Test
    public void termsShowTheSavedLanguagesPageAndBackReturns() {
        FragmentActivity activity = openTerms();
        WebView page = activity.findViewById(R.id.fragment_terms_and_conditions_text);
        // The WebView loads the Bangla terms address saved at start-up.
        assertEquals(EkycPreference.getInstance().getBanglaTermsAndConditionsUri(), shadowOf(page).getLastLoadedUrl());
        click(activity, R.id.fragment_terms_and_conditions_back_button);
        awaitScreen(activity, CustomerOtpFragment.class);
    }

    @Test
    public void confirmedEkycIsNotifiedAndShownAsConfirmed() {
        FragmentActivity activity = agree(openTerms());
        // The SDK gets the activity itself under "hummerContext".
        assertEquals(activity, EkycFacade.getInstance().getRequest().bizConfig.get("hummerContext"));
        EkycFacade.getInstance().complete(1000);
        awaitStatusDialog(activity, "CONFIRMED");
    }

    @Test
    public void cancelledEkycOrFailedNotifyIsShownAsCancelled() {
        FragmentActivity activity = agree(openTerms());
        // 2000 is not a confirming code, so the outcome is CANCELLED.
        EkycFacade.getInstance().complete(2000);
        awaitStatusDialog(activity, "CANCELLED");

        // A second full run in the same test, from a fresh launch, using the same singleton
        // facade.
        FragmentActivity again = agree(openTerms());
        // With the backend down the outcome cannot be reported, so even the confirming code 3000
        // ends as CANCELLED.
        backend.stop();
        EkycFacade.getInstance().complete(3000);
        awaitStatusDialog(again, "CANCELLED");
    }

    @Test
    public void requestsCarryTheDeviceAndAgentAndFailAsTimeoutOffline() {
        FragmentActivity activity = openOperatorSelection();
        // Headers of every request so far, in order. The first is signIn's OTP request, sent
        // before any key is saved, and the last is sent after sign-in.
        List<Map<String, List<String>>> headers = backend.requestHeaders();
        for (Map<String, List<String>> request : headers) {
            assertNotNull(request.get("Devicefingerprint"));
        }
        assertNull(headers.get(0).get("Apikey"));
        assertNotNull(headers.get(headers.size() - 1).get("Apikey"));

        goOffline();
        // Offline, the request this click makes fails, and the network-connection message appears
        // in the banner.
        click(activity, R.id.fragment_operator_selection_bottom_bar);
        Host.await(() -> activity.getString(R.string.error_network_connection).equals(banner(activity)));
    }
}
