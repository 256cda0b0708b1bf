/*
 * The host driver: starts the backend replacement at the app's base URL, then the app as Android
 * does (EkycApplication, then the manifest's launcher activity), waits for its first screen and
 * saves it to target/app-start.png. Run by the README's start command.
 */
package com.prinonia.ims.ekyc.host;


import androidx.fragment.app.FragmentActivity;

import com.prinonia.ims.ekyc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the backend, launches the app, waits for a first fragment and then one more looper step,
 * saves the screenshot, and stops the backend in finally even when a step fails.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(RuntimeEnvironment.getApplication().getString(R.string.ekyc_base_url));
        try {
            FragmentActivity activity = Host.launch();
            // the start-up check ends in a screen in the placeholder or in a dialog
            Host.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
            Host.await(() -> true);
            File file = new File("target/app-start.png");
            Host.screenshot(activity, file);
            System.out.println("The app's first screen: " + file.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
