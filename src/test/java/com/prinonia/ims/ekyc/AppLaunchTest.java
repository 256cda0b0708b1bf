/*
 * Checks that the runner starts the app through EkycApplication and that the launcher opens
 * AgentOnBoardingActivity. With no backend to reach, the activity ends up showing the fragment
 * tagged SOMETHING_WRONG.
 */
package com.prinonia.ims.ekyc;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.prinonia.ims.ekyc.host.Host;
import com.prinonia.ims.ekyc.host.HostRunner;
import com.prinonia.ims.ekyc.ui.agentOnBoarding.AgentOnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class AppLaunchTest {

    @Test
    public void launcherStartsThroughTheApplicationAndReportsAnUnreachableBackend() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EkycApplication);
        // Host.launch returns the launcher activity, which must be the agent onboarding activity.
        AppCompatActivity activity = Host.launch();
        assertTrue(activity instanceof AgentOnBoardingActivity);
        // nothing listens at the configured backend address here
        Host.await(() -> activity.getSupportFragmentManager().findFragmentByTag("SOMETHING_WRONG") != null);
    }
}
