/*
 * Checks WebContainerKit and WebCActivity together. init unpacks an offline package from a raw
 * resource, and openUrl starts WebCActivity with an intent. Pages reach native plugins through a
 * JavaScript interface named DrabelioJSBridge, and results come back as javascript: URLs loaded
 * into the WebView. Tests invoke the bridge's call method by reflection, as a page script would,
 * and read the WebView's last loaded URL to see the reply. Pages share a session by sessionId, so
 * exitSession and release can finish them as a group.
 */
package com.drabelio.webcontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prinonia.ims.ekyc.R;
import com.prinonia.ims.ekyc.host.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Method;

@RunWith(HostRunner.class)
public class WebContainerTest {

    private static final String PAGE = "https://h5.example.com/app/index.html";

    private Context context;

    @Before
    public void init() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // each test is a new process for the container
        WebContainerKit.setInstance(new WebContainerKit());
        // Becoming available can lag behind init, so the loop polls up to 200 times at 10 ms,
        // about two seconds; it then goes on anyway, and a slow unpack shows up as failed
        // assertions rather than a hang.
        WebContainerKit.getInstance().init(context, R.raw.offline_pages);
        for (int i = 0; i < 200 && !WebContainerKit.getInstance().getOfflineManager().isAvailable(); i++) {
            Thread.sleep(10);
        }
    }

    /** Starts the page WebContainerKit asked for, as Android would. */
    private static ActivityController<WebCActivity> started() {
        // Takes the intent off the queue, so each later open finds its own; fails if it does not
        // target WebCActivity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebCActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebCActivity.class, intent).setup();
    }

    private static ActivityController<WebCActivity> open(String url, String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        WebContainerKit.getInstance().openUrl(url, bundle);
        return started();
    }

    private static ViewGroup root(WebCActivity page) {
        // Assumes the layout: the content view's first child is the root group, whose child 0 is
        // the WebView and child 1 the loading view.
        return (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static WebView webView(WebCActivity page) {
        return (WebView) root(page).getChildAt(0);
    }

    /** What the page's script would do: a call through its bridge object. */
    private static void call(WebCActivity page, String message) throws Exception {
        Object bridge = shadowOf(webView(page)).getJavascriptInterface("DrabelioJSBridge");
        Method call = bridge.getClass().getMethod("call", String.class);
        // getMethod only finds public methods; setAccessible still allows the call when the
        // bridge's class itself is not public.
        call.setAccessible(true);
        call.invoke(bridge, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastScript(WebCActivity page) {
        return shadowOf(webView(page)).getLastLoadedUrl();
    }

    @Test
    public void initUnpacksTheOfflinePackageAndServesPagesFromIt() {
        String local = WebContainerKit.getInstance().getOfflineManager().getLocalPath(PAGE);
        // A URL whose file is in the package maps to filesDir/drabelio/web plus that file's name;
        // a URL that is not in the package maps to no path.
        assertEquals(new File(context.getFilesDir(), "drabelio/web/index.html").getPath(), local);
        assertEquals("", WebContainerKit.getInstance().getOfflineManager().getLocalPath("https://h5.example.com/none.html"));
    }

    @Test
    public void openUrlShowsThePage() {
        WebCActivity page = open(PAGE, "s1").get();
        assertEquals("file://" + new File(context.getFilesDir(), "drabelio/web/index.html").getPath(), lastScript(page));
        WebCActivity online = open("https://h5.example.com/app/online.html", "s1").get();
        assertEquals("https://h5.example.com/app/online.html", lastScript(online));
    }

    @Test
    public void pageCallReachesItsPluginAndTheResultGoesBack() throws Exception {
        WebCActivity page = open(PAGE, "s2").get();
        // The reply is escaped JSON inside an _invokeJS call: msgType callback, clientId set to
        // the session id, an empty param, and keepCallback echoed back.
        call(page, "{\"func\":\"querySystemWindowInsets\",\"keepCallback\":true}");
        String script = lastScript(page);
        assertTrue(script, script.startsWith("javascript:AlipayJSBridge._invokeJS("));
        assertTrue(script, script.contains("\\\"msgType\\\":\\\"callback\\\""));
        assertTrue(script, script.contains("\\\"clientId\\\":\\\"s2\\\""));
        assertTrue(script, script.contains("\\\"param\\\":{}"));
        assertTrue(script, script.contains("\\\"keepCallback\\\":true"));
    }

    @Test
    public void pushedPageJoinsTheSessionAndItsPopResultReachesThePageBelow() throws Exception {
        ActivityController<WebCActivity> below = open(PAGE, "s3");
        // The relative "next.html" is resolved against the current page's URL, and title and
        // session go into the intent; peek leaves the intent queued for started().
        call(below.get(), "{\"func\":\"pushWindow\",\"param\":{\"url\":\"next.html\",\"param\":{\"title\":\"Next\"}}}");
        Intent pushed = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("https://h5.example.com/app/next.html", pushed.getStringExtra("url"));
        assertEquals("Next", pushed.getStringExtra("title"));
        assertEquals("s3", pushed.getStringExtra("sessionId"));
        WebCActivity above = started().get();
        // The lower page is paused and stopped while it is covered, as Android would do.
        below.pause().stop();

        call(above, "{\"func\":\"popWindow\",\"param\":{\"picked\":\"blue\"}}");
        assertTrue(above.isFinishing());
        // The pop result is delivered when the lower page resumes, as a resume event whose data is
        // the popped param.
        below.restart().resume();
        String script = lastScript(below.get());
        assertTrue(script, script.contains("\\\"func\\\":\\\"resume\\\""));
        assertTrue(script, script.contains("\\\"data\\\":{\\\"picked\\\":\\\"blue\\\"}"));
    }

    @Test
    public void dialogPluginAnswersWithTheChosenButton() throws Exception {
        WebCActivity page = open(PAGE, "s4").get();
        call(page, "{\"func\":\"showDialog\",\"param\":{\"title\":\"Pay?\",\"message\":\"100 Tk\","
                + "\"positiveButton\":\"Pay\",\"negativeButton\":\"Cancel\"}}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Pay?", shadowOf(dialog).getTitle().toString());
        // The reply names the button that was clicked: "negative" here.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastScript(page), lastScript(page).contains("\\\"button\\\":\\\"negative\\\""));
    }

    @Test
    public void loadingCommandsReachThePageThroughTheEventBus() throws Exception {
        WebCActivity page = open(PAGE, "s5").get();
        View loading = root(page).getChildAt(1);
        // The show and hide commands reach the loading view through the event bus, as the test
        // name says; call idles the looper so they are applied.
        call(page, "{\"func\":\"showLoading\"}");
        assertEquals(View.VISIBLE, loading.getVisibility());
        call(page, "{\"func\":\"hideLoading\"}");
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void backGoesToThePageAndExitsClosePagesAndSessions() {
        WebCActivity first = open(PAGE, "s6").get();
        // Back is passed to the page as a back event, and the activity does not finish.
        first.onBackPressed();
        assertTrue(lastScript(first), lastScript(first).contains("\\\"func\\\":\\\"back\\\""));
        assertFalse(first.isFinishing());

        // exitPage finishes the page by its URL and removes it from the container's records.
        WebContainerKit.getInstance().exitPage(PAGE);
        assertTrue(first.isFinishing());
        assertFalse(WebContainerKit.getInstance().isPageExist(PAGE));

        WebCActivity a = open("https://h5.example.com/app/a.html", "s7").get();
        WebCActivity b = open("https://h5.example.com/app/b.html", "s7").get();
        WebCActivity other = open("https://h5.example.com/app/c.html", "s8").get();
        // exitSession finishes only the pages of that session; release then finishes the rest.
        WebContainerKit.getInstance().exitSession("s7");
        assertTrue(a.isFinishing() && b.isFinishing());
        assertFalse(other.isFinishing());
        WebContainerKit.getInstance().release();
        assertTrue(other.isFinishing());
    }
}
