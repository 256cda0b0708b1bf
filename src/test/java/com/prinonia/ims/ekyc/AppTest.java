/*
 * Base for the app's Robolectric tests: before each test it takes the application and starts a
 * Backend at the base URL from resources, and after each test it stops it. Subclasses drive the
 * app with these helpers. signIn makes the agent OTP requests through EkycNetwork and stores the
 * result, awaitScreen waits for a fragment in the placeholder, type and click act on views, and
 * banner reads the error banner.
 */
package com.prinonia.ims.ekyc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prinonia.ims.ekyc.api.agentauth.AgentAuthOtpVerifyResponse;
import com.prinonia.ims.ekyc.host.Backend;
import com.prinonia.ims.ekyc.host.Host;
import com.prinonia.ims.ekyc.host.HostRunner;
import com.prinonia.ims.ekyc.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app against the backend replacement at the app's configured base URL.
 */
@RunWith(HostRunner.class)
public abstract class AppTest {

    /**
     * Agent number signIn uses; backend.sms(AGENT) reads the code sent to it.
     */
    protected static final String AGENT = "01711000001";

    protected Application app;
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Started anew before every test, so each test gets its own backend at the address the
        // app's requests go to.
        backend = Backend.start(app.getString(R.string.ekyc_base_url));
    }

    @After
    public void stopBackend() {
        // Stops whatever the field holds at the end, so a test that replaces backend must assign
        // the new one here.
        backend.stop();
    }

    protected void goOffline() {
        // A null active network makes the app see no connection; call it before the action that
        // should fail offline.
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** Signs the agent in through the app's own requests and saves the API info as the app does. */
    protected void signIn() {
        // blockingFirst waits on each Rx call, so the OTP exists before it is read from the
        // backend's SMS and verified, and signIn returns only when both calls are done.
        EkycNetwork.requestAgentOtp(AGENT).blockingFirst();
        AgentAuthOtpVerifyResponse response = EkycNetwork.verifyAgentOtp(AGENT,
                Util.extractOTP(backend.sms(AGENT))).blockingFirst().body();
        // The verify response is stored as JSON written by the app's own Moshi, so a later launch
        // finds a signed-in agent.
        EkycPreference.getInstance().saveApiInfo(EkycNetwork.getMoshi()
                .adapter(AgentAuthOtpVerifyResponse.class).toJson(response));
    }

    /** The fragment in the activity's placeholder, once it is of the given type. */
    protected static <T extends Fragment> T awaitScreen(FragmentActivity activity, Class<T> type) {
        // A fragment of another type in the placeholder keeps the wait going; the lookup is
        // repeated after it for the cast.
        Host.await(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.layout_placeholder)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.layout_placeholder));
    }

    /** Types the text one key at a time, as a keyboard would. */
    protected static void type(EditText input, String text) {
        for (char c : text.toCharArray()) {
            // Appending one char at a time fires the text watchers once per char, so checks run on
            // every partial text, as with real typing.
            input.getText().append(c);
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.await(() -> true);
    }

    /** The message of the error banner shown, or null. */
    protected static String banner(Activity activity) {
        // Searched by tag in the whole window tree; null when no banner is attached.
        View banner = activity.getWindow().getDecorView().findViewWithTag("Error Banner");
        return banner == null ? null : ((TextView) banner.findViewById(R.id.tv_error_message)).getText().toString();
    }
}
