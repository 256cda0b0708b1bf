package com.alipay.iap.android.aplog.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.iap.android.aplog.api.LogConfig;
import com.alipay.iap.android.aplog.api.abtest.AbTestProvider;
import com.alipay.iap.android.aplog.core.LogManager;
import com.alipay.iap.android.aplog.record.apm.ApmRecord;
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
        LogManager manager = LogManager.init(new LogConfig("client-7", null));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        BehaviorRecord record = new BehaviorRecord(activity);
        String key = record.getPageData().getPageKey();
        assertTrue(key, key.startsWith(Activity.class.getName() + "_client-7_"));
        assertEquals(key, manager.getBehaviorPageKey());
        assertEquals(Activity.class.getName(), record.getPageName());
        assertEquals(manager.getBehaviorSessionId(), record.getPageData().getSessionId());

        BehaviorRecord other = new BehaviorRecord(RuntimeEnvironment.getApplication());
        assertNull(other.getPageData().getPageKey());
        assertNull(other.getPageName());
        assertEquals(manager.getBehaviorSessionId(), other.getPageData().getSessionId());
        assertEquals(key, manager.getBehaviorPageKey());

        BehaviorRecord built = new BehaviorRecord.Builder().eventType("click").lastPage("Home")
                .pageName("Cart").pageKey("k").sessionId("s").putExtra("a", "1").build();
        assertEquals("click", built.getEventType());
        assertEquals("Home", built.getLastPage());
        assertEquals("Cart", built.getPageName());
        assertEquals("k", built.getPageData().getPageKey());
        assertEquals("s", built.getPageData().getSessionId());
        assertEquals("1", built.getExtras().get("a"));
    }

    @Test
    public void pageMonitorRecordKeysItsPageWithTheMonitorSession() {
        LogManager manager = LogManager.init(new LogConfig("client-7", null));
        PageMonitorRecord record = new PageMonitorRecord("Home");
        assertTrue(record.getPageData().getPageKey().startsWith("Home_client-7_"));
        assertEquals(record.getPageData().getPageKey(), manager.getMonitorPageKey());
        assertEquals(manager.getMonitorSessionId(), record.getPageData().getSessionId());
        assertEquals("pageMonitor", record.getType());
    }

    @Test
    public void abTestComesFromTheProviderUnlessGivenOrUnavailable() throws Exception {
        LogManager.init(new LogConfig("c", PROVIDER));
        PageMonitorRecord record = new PageMonitorRecord("Home");
        record.applyAbTest(record);
        assertEquals("info-of-Home", record.getAbTestInfo());
        assertEquals("B", record.getExtras().get("bucket"));

        PageMonitorRecord given = new PageMonitorRecord("Home");
        given.putExtra("abTestInfo", "mine");
        given.applyAbTest(given);
        assertEquals("mine", given.getAbTestInfo());

        LogManager.init(new LogConfig("c", null));
        PageMonitorRecord noProvider = new PageMonitorRecord("Home");
        noProvider.putExtra("abTestInfo", "kept");
        noProvider.applyAbTest(noProvider);
        assertEquals("kept", noProvider.getAbTestInfo());

        Field instance = LogManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        BehaviorRecord noManager = new BehaviorRecord.Builder().pageName("Home").build();
        noManager.applyAbTest(noManager);
        assertNull(noManager.getAbTestInfo());
        assertNull(noManager.getExtras());
    }

    @Test
    public void plainRecordsCarryTheirTypeValuesAndExtras() {
        Throwable failure = new IllegalStateException();
        LogConfig config = new LogConfig("c", null);
        ExceptionRecord exception = new ExceptionRecord("pay", config, "failed", failure);
        assertEquals("applog", exception.getType());
        assertEquals("pay", exception.getModule());
        assertSame(config, exception.getConfig());
        assertEquals("failed", exception.getMessage());
        assertSame(failure, exception.getThrowable());
        assertEquals("apm", new ApmRecord().getType());
        ActiveReportRecord active = new ActiveReportRecord();
        assertEquals("alivereport", active.getType());
        assertEquals("reportActive", active.getAction());
        assertEquals(2, active.getLevel());

        assertNull(active.removeExtra("a"));
        active.putAllExtras(new HashMap<>());
        assertNull(active.getExtras());
        active.putExtra("a", "1");
        Map<String, String> more = new HashMap<>();
        more.put("a", "2");
        more.put("b", "3");
        active.putAllExtras(more);
        assertEquals("2", active.removeExtra("a"));
        assertEquals(Collections.singletonMap("b", "3"), active.getExtras());
        active.initTimestamp();
        assertNotNull(active.getTimestamp());
    }
}
