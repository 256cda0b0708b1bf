/*
 * Runs ZdocScanFragment inside a small FragmentActivity host and drives it through the
 * ToygerDocService it created, which ToygerDocService.last() returns. Tests call that service's
 * callback with state updates, completions and events. They advance the main looper's clock to
 * fire the fragment's timers. They then press buttons on the alert it shows and read the code and
 * content the fragment passes to ScanListener.onScanResult. Posted and delayed work runs only when
 * a test idles the main looper, so most steps are followed by idle or idleFor.
 */
package com.drabelio.android.phone.zdoc.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.alipay.zoloz.toyger.doc.ToygerDocService;
import com.alipay.zoloz.toyger.doc.ToygerDocState;
import com.drabelio.android.phone.zdoc.R;
import com.drabelio.android.phone.zdoc.ui.UIState;
import com.prinonia.ims.ekyc.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Collections;

@RunWith(HostRunner.class)
public class ZdocScanFragmentTest {

    /**
     * scanTimeout 10 sets the timeout test's timing: still capturing at 9 seconds, timeout alert
     * at 10.
     */
    private static final String CONFIG = "{\"ratio\":1.58,\"modules\":[{\"coll\":{\"algoType\":\"idcard\","
            + "\"docType\":\"BD-NID\",\"pageNo\":1,\"scanTimeout\":10},\"algorithm\":{}}]}";
    /**
     * Swaps the closing of the modules array for a second module with pageNo 2, so the fragment
     * has two pages to scan.
     */
    private static final String TWO_PAGES = CONFIG.replace("}]}", "},{\"coll\":{\"algoType\":\"idcard\","
            + "\"docType\":\"BD-NID\",\"pageNo\":2,\"scanTimeout\":10},\"algorithm\":{}}]}");

    /** A plain host: shows the scan with a config (CONFIG unless the intent gives one) and takes its result. */
    public static class ScanHost extends FragmentActivity implements BaseDocFragment.ScanListener {
        /**
         * Created with the host, so tests can read the fragment's state through host.scan.
         */
        ZdocScanFragment scan = new ZdocScanFragment();
        /**
         * -1 means no result has arrived yet; the two-page test relies on it.
         */
        int code = -1;
        byte[] content;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // Id 1 is the container the fragment goes into; commitNow adds it synchronously, so it
            // is running when setup() returns.
            container.setId(1);
            setContentView(container);
            Bundle args = new Bundle();
            String config = getIntent().getStringExtra("config");
            args.putString(BaseDocFragment.ARG_CONFIG, config != null ? config : CONFIG);
            args.putString(BaseDocFragment.ARG_PUBLIC_KEY, "public-key");
            scan.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(1, scan).commitNow();
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            // Passes onRestart on to the fragment; the interrupt test needs this to see the scan
            // interrupted.
            scan.onRestart();
        }

        @Override
        public void onScanResult(int code, byte[] content, byte[] key, boolean isUTF8) {
            this.code = code;
            this.content = content;
        }
    }

    private static void seconds(int seconds) {
        // Moves the main looper's clock forward, running the timer ticks and delayed posts that
        // fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static AlertDialog alert(String title) {
        // Fails unless the latest dialog is showing and has the expected title, so a different
        // alert showing up makes the test fail.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles so the button's handler, and anything it posts, runs before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ToygerDocState state(boolean hasDoc, boolean completed, boolean reflected, boolean blur, boolean copy) {
        ToygerDocState state = new ToygerDocState();
        state.hasDoc = hasDoc;
        state.isCompleted = completed;
        state.isReflected = reflected;
        state.isBlur = blur;
        state.isCopy = copy;
        return state;
    }

    @Test
    public void scanStartsWithThePagesConfigAndPromptsFollowTheState() {
        ScanHost host = Robolectric.buildActivity(ScanHost.class).setup().get();
        ToygerDocService service = ToygerDocService.last();
        assertTrue(service.getAlgorithmConfig().contains("\"algoType\":\"idcard\""));
        assertTrue(service.getUploadConfig().contains("\"docType\":\"BD-NID\""));
        assertEquals("public-key", service.getDocConfig().get("pubkey"));
        assertFalse(((Rect) service.getDocConfig().get("docFrameRect")).isEmpty());
        assertEquals(UIState.CAPTURE, host.scan.mCurrentState);

        // Prompts and states are paired by index, and each state fails exactly one check: no
        // document, incomplete, reflected, blurred, copied.
        int[] prompts = {R.string.doc_prompt_no_document, R.string.doc_prompt_incomplete,
                R.string.doc_prompt_reflection, R.string.doc_prompt_blur, R.string.doc_prompt_copy};
        ToygerDocState[] states = {state(false, false, false, false, false), state(true, false, false, false, false),
                state(true, true, true, false, false), state(true, true, false, true, false),
                state(true, true, false, false, true)};
        for (int i = 0; i < prompts.length; i++) {
            service.getCallback().onStateUpdated(states[i], null, Collections.emptyMap());
            // One second of looper time lets the posted prompt update reach the message view.
            seconds(1);
            assertEquals(host.getString(prompts[i]), host.scan.mMessageView.getText().toString());
        }
    }

    @Test
    public void completionStopsTheTimerAndAsksToConfirmWithTheContentKept() {
        ScanHost host = Robolectric.buildActivity(ScanHost.class).setup().get();
        byte[] content = {1, 2, 3};
        // Code 0 with content and key completes the scan.
        ToygerDocService.last().getCallback().onComplete(0, content, new byte[]{9}, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UIState.USER_CONFIRM, host.scan.mCurrentState);
        // Twenty seconds is twice scanTimeout, so if the timer were still running a timeout alert
        // would be the latest dialog and the title check would fail.
        seconds(20);
        press(alert(host.getString(R.string.alert_confirm_title)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(BaseDocFragment.CODE_SUCCESS, host.code);
        assertArrayEquals(content, host.content);
    }

    @Test
    public void useOnAPageScansTheNextAndUseOnTheLastGivesItsContent() {
        ScanHost host = Robolectric.buildActivity(ScanHost.class, new Intent().putExtra("config", TWO_PAGES)).setup().get();
        ToygerDocService service = ToygerDocService.last();
        // Confirming page 1 of 2 gives no result (code stays -1) and returns to CAPTURE, and the
        // same service now gets the pageNo 2 upload config.
        service.getCallback().onComplete(0, new byte[]{1}, null, true);
        shadowOf(Looper.getMainLooper()).idle();
        press(alert(host.getString(R.string.alert_confirm_title)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(-1, host.code);
        assertEquals(UIState.CAPTURE, host.scan.mCurrentState);
        assertTrue(service.getUploadConfig().contains("\"pageNo\":2"));

        byte[] content = {2};
        service.getCallback().onComplete(0, content, null, true);
        shadowOf(Looper.getMainLooper()).idle();
        press(alert(host.getString(R.string.alert_confirm_title)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(BaseDocFragment.CODE_SUCCESS, host.code);
        assertArrayEquals(content, host.content);
    }

    @Test
    public void timeoutsAlertAndRetryUntilTheMaximumThenFail() {
        ScanHost host = Robolectric.buildActivity(ScanHost.class).setup().get();
        String title = host.getString(R.string.alert_timeout_error_title);
        // Two timeouts are each retried with the positive button; the third timeout, at 10 more
        // seconds, reports CODE_FAILED with no button pressed.
        for (int retry = 0; retry < 2; retry++) {
            seconds(9);
            assertEquals(UIState.CAPTURE, host.scan.mCurrentState);
            seconds(1);
            press(alert(title), DialogInterface.BUTTON_POSITIVE);
            assertEquals(UIState.CAPTURE, host.scan.mCurrentState);
        }
        seconds(10);
        assertEquals(BaseDocFragment.CODE_FAILED, host.code);

        ScanHost other = Robolectric.buildActivity(ScanHost.class).setup().get();
        seconds(10);
        // On a new host, the negative button on the first timeout alert reports code 203.
        press(alert(title), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(203, other.code);
    }

    @Test
    public void comingBackDuringCaptureInterruptsTheScan() {
        ActivityController<ScanHost> controller = Robolectric.buildActivity(ScanHost.class).setup();
        // A full pause-stop-restart cycle reaches onRestart, which the host forwards, so the
        // capture turns into the interrupt alert.
        controller.pause().stop().restart().start().resume();
        ScanHost host = controller.get();
        assertEquals(UIState.ALERT, host.scan.mCurrentState);
        press(alert(host.getString(R.string.alert_interrupt_error_title)), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(202, host.code);
    }

    @Test
    public void algorithmErrorsShowTheSystemErrorAlert() {
        ScanHost host = Robolectric.buildActivity(ScanHost.class).setup().get();
        // A negative event code leads to the system error alert; the callback here runs on the
        // main thread.
        ToygerDocService.last().getCallback().onEvent(-5, Collections.emptyMap());
        press(alert(host.getString(R.string.alert_system_error_title)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(BaseDocFragment.CODE_SYSTEM_ERROR, host.code);
    }

    @Test
    public void algorithmErrorFromItsOwnThreadReachesTheHost() throws Exception {
        ScanHost host = Robolectric.buildActivity(ScanHost.class).setup().get();
        // Calls the callback from another thread; the alert shows only after the main looper is
        // idled, so the fragment hands the event to the main thread.
        Thread algorithm = new Thread(() -> ToygerDocService.last().getCallback().onEvent(-4, Collections.emptyMap()));
        algorithm.start();
        algorithm.join();
        shadowOf(Looper.getMainLooper()).idle();
        press(alert(host.getString(R.string.alert_system_error_title)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(BaseDocFragment.CODE_SYSTEM_ERROR, host.code);
    }
}
