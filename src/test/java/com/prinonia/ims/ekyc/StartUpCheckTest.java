/*
 * Checks what a launch leads to under each start-up condition: no network, a server error or empty
 * reply, maintenance, a required update, the current version, and a valid or expired saved
 * session. Each test first sets the condition (connectivity, the backend's settings or saved API
 * info), then calls Host.launch. It then waits either for a dialog by its fragment tag or for a
 * screen in the placeholder.
 */
package com.prinonia.ims.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.prinonia.ims.ekyc.host.Host;
import com.prinonia.ims.ekyc.ui.agentOnBoarding.AgentNumberFragment;
import com.prinonia.ims.ekyc.ui.agentOnBoarding.WelcomeFragment;
import com.prinonia.ims.ekyc.ui.customerOnBoarding.CustomerOnBoardingActivity;

import org.junit.Test;

import java.net.InetAddress;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class StartUpCheckTest extends AppTest {

    private static DialogFragment awaitDialog(FragmentActivity activity, String tag) {
        // Waits for the tagged fragment; a tagged fragment that is not a DialogFragment would then
        // fail the cast.
        Host.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void offlineShowsTheNoInternetDialog() {
        goOffline();
        awaitDialog(Host.launch(), "NO_INTERNET");
    }

    @Test
    public void serverErrorAndEmptyBodyShowTheSomethingWrongDialog() throws Exception {
        // The backend is stopped to free its host and port for a MockWebServer with two replies
        // queued, a 500 and then a bodiless 200. Each launch must show the same dialog.
        backend.stop();
        URI base = URI.create(app.getString(R.string.ekyc_base_url));
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(200));
        server.start(InetAddress.getByName(base.getHost()), base.getPort());
        try {
            awaitDialog(Host.launch(), "SOMETHING_WRONG");
            awaitDialog(Host.launch(), "SOMETHING_WRONG");
        } finally {
            server.shutdown();
            // Started again in finally so the field holds a running backend for stopBackend,
            // whether or not the launches passed.
            backend = com.prinonia.ims.ekyc.host.Backend.start(base.toString());
        }
    }

    @Test
    public void maintenanceShowsTheMaintenanceDialog() {
        // Changed on the running backend before launch, so the app's start-up check reads these
        // values.
        backend.settings().setProperty("maintenance", "true");
        backend.settings().setProperty("version", "1.0.18");
        awaitDialog(Host.launch(), "MAINTENANCE_MODE");
    }

    @Test
    public void newerVersionAsksForTheUpdateAndOpensItsDownload() {
        backend.settings().setProperty("version", "1.1.0");
        FragmentActivity activity = Host.launch();
        AlertDialog dialog = (AlertDialog) awaitDialog(activity, "UPDATE_REQUIRED").getDialog();
        // The positive button must finish the activity and start a VIEW intent for the download
        // address in the backend's settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(activity::isFinishing);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(backend.settings().getProperty("download.uri"), download.getDataString());
    }

    @Test
    public void currentVersionSavesTheTermsAndShowsTheWelcomeScreen() {
        awaitScreen(Host.launch(), WelcomeFragment.class);
        // Each saved terms address is the base URL plus terms/bn.html or terms/en.html.
        assertEquals(app.getString(R.string.ekyc_base_url) + "terms/bn.html",
                EkycPreference.getInstance().getBanglaTermsAndConditionsUri());
        assertEquals(app.getString(R.string.ekyc_base_url) + "terms/en.html",
                EkycPreference.getInstance().getEnglishTermsAndConditionsUri());
    }

    @Test
    public void validSessionGoesToCustomerOnboarding() {
        signIn();
        FragmentActivity activity = Host.launch();
        // A valid saved session makes the launcher finish and start CustomerOnBoardingActivity.
        Host.await(activity::isFinishing);
        assertEquals(CustomerOnBoardingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionShowsTheAgentNumberWithTheBanner() {
        // expired ten minutes ago; a fraction of .9990000 s must not count as hours
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.9990000Z'", Locale.ROOT);
        // GMT, so the text, which ends in a literal Z, is a UTC time.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Ten minutes before now: at 12:00:00 UTC this gives 2000-01-01T11:50:00.9990000Z for that
        // date.
        String expiry = format.format(new Date(System.currentTimeMillis() - 10 * 60_000));
        // Only an old key and an expired date are saved; the launch must then ask for the agent
        // number and show the session-expired banner.
        EkycPreference.getInstance().saveApiInfo(
                "{\"apiKey\":\"old\",\"apiKeyExpirationDate\":\"" + expiry + "\"}");
        FragmentActivity activity = Host.launch();
        awaitScreen(activity, AgentNumberFragment.class);
        Host.await(() -> activity.getString(R.string.error_session_expired).equals(banner(activity)));
        assertNotNull(activity.findViewById(R.id.fragment_agent_number_input));
    }
}
