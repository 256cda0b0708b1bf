/*
 * Checks how log records take their page key, session id, AB-test data and extras from the
 * LogManager that each test first sets up with LogManager.init. A record built from an Activity or
 * a page name gets a key that starts with that name and the client id. It also gets the session id
 * of the manager's behavior or monitor session. applyAbTest copies the provider's info and params
 * into the record it is given, unless that record already has an abTestInfo extra or there is no
 * manager. The last AB-test case clears the manager's static instance by reflection.
 */
package com.alipay.iap.android.aplog.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.iap.android.aplog.api.LogConfig;
import com.alipay.iap.android.aplog.api.abtest.AbTestProvider;
import com.alipay.iap.android.aplog.core.LogManager;
import com.alipay.iap.android.aplog.record.track.ActiveReportRecord;
import com.alipay.iap.android.aplog.record.track.BehaviorRecord;
import com.alipay.iap.android.aplog.record.track.PageMonitorRecord;
import com.prinonia.ims.ekyc.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(HostRunner.class)
public class LogRecordTest {

    /**
     * The info echoes the page name, so an assertion can tell whose page was looked up: applying
     * from "Cart" to "Home" must give "info-of-Home", not "info-of-Cart".
     */
    private static final AbTestProvider PROVIDER = new AbTestProvider() {
        @Override
        public String getAbTestInfo(String pageName) {
            return "info-of-" + pageName;
        }

        @Override
        public Map<String, String> getAbTestParams(String pageName) {
            return Collections.singletonMap("bucket", "B");
        }
    };

    @Test
    public void behaviorRecordOfAnActivityKeysItsPage() {
        // init returns the manager whose session ids the records are expected to copy.
        LogManager manager = LogManager.init(new LogConfig("client-7", null));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        BehaviorRecord record = new BehaviorRecord(activity);
        String key = record.getPageData().getPageKey();
        // Only the prefix is fixed: activity class name, then "_client-7_", then a suffix the test
        // leaves open.
        assertTrue(key, key.startsWith(Activity.class.getName() + "_client-7_"));
        assertEquals(Activity.class.getName(), record.getPageName());
        assertEquals(manager.getBehaviorSessionId(), record.getPageData().getSessionId());

        // The Application is not an Activity, so this record gets no page key and no page name,
        // but it still gets the behavior session id.
        BehaviorRecord other = new BehaviorRecord(RuntimeEnvironment.getApplication());
        assertNull(other.getPageData().getPageKey());
        assertNull(other.getPageName());
        assertEquals(manager.getBehaviorSessionId(), other.getPageData().getSessionId());
    }

    @Test
    public void pageMonitorRecordKeysItsPageWithTheMonitorSession() {
        LogManager manager = LogManager.init(new LogConfig("client-7", null));
        PageMonitorRecord record = new PageMonitorRecord("Home");
        assertTrue(record.getPageData().getPageKey().startsWith("Home_client-7_"));
        // A page monitor record takes the monitor session, not the behavior one.
        assertEquals(manager.getMonitorSessionId(), record.getPageData().getSessionId());
    }

    @Test
    public void abTestComesFromTheProviderUnlessGivenOrUnavailable() throws Exception {
        LogManager.init(new LogConfig("c", PROVIDER));
        PageMonitorRecord record = new PageMonitorRecord("Home");
        PageMonitorRecord applier = new PageMonitorRecord("Cart");
        // The target is the argument, not the receiver: record gets Home's info and "bucket" as an
        // extra, while applier's extras stay null.
        applier.applyAbTest(record);
        assertEquals("info-of-Home", record.getAbTestInfo());
        assertEquals("B", record.getExtras().get("bucket"));
        assertNull(applier.getExtras());

        PageMonitorRecord given = new PageMonitorRecord("Home");
        // An abTestInfo extra that is already present wins over the provider.
        given.putExtra("abTestInfo", "mine");
        given.applyAbTest(given);
        assertEquals("mine", given.getAbTestInfo());

        // Re-initializing with a null provider replaces the shared manager; the existing extra is
        // kept.
        LogManager.init(new LogConfig("c", null));
        PageMonitorRecord noProvider = new PageMonitorRecord("Home");
        noProvider.putExtra("abTestInfo", "kept");
        noProvider.applyAbTest(noProvider);
        assertEquals("kept", noProvider.getAbTestInfo());

        // With the static instance set to null there is no manager, so applyAbTest adds no info
        // and creates no extras map.
        Field instance = LogManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        BehaviorRecord noManager = new BehaviorRecord.Builder().pageName("Home").build();
        noManager.applyAbTest(noManager);
        assertNull(noManager.getAbTestInfo());
        assertNull(noManager.getExtras());
    }

    @Test
    public void extrasArePutReplacedAndRemovedByKey() {
        ActiveReportRecord active = new ActiveReportRecord();
        // Extras start as null: removing from them returns null, and putting an empty map does not
        // create them.
        assertNull(active.removeExtra("a"));
        active.putAllExtras(new HashMap<>());
        assertNull(active.getExtras());
        active.putExtra("a", "1");
        Map<String, String> more = new HashMap<>();
        more.put("a", "2");
        more.put("b", "3");
        // putAllExtras overwrites keys that are already present ("a" goes from "1" to "2"), and
        // removeExtra returns the value it removed, which leaves only "b".
        active.putAllExtras(more);
        assertEquals("2", active.removeExtra("a"));
        assertEquals(Collections.singletonMap("b", "3"), active.getExtras());
    }
}
