/*
 * Records a page view for monitoring under the type "pageMonitor". Construction reads LogManager's
 * monitor session id into a new PageData and stamps the record and page timestamps. It then builds
 * a page key from the given page name, client id and formatted current time and registers it with
 * LogManager as the monitor page key. Setters can later replace the key, source page, page
 * timestamp, spm id and referrer. The page name stays in this record's own field only, and
 * PageData's page name is left null.
 */
package com.alipay.iap.android.aplog.record.track;

import com.alipay.iap.android.aplog.core.LogManager;
import com.alipay.iap.android.aplog.util.LogUtils;
import com.alipay.iap.android.aplog.util.TimeFormatter;
import com.alipay.iap.android.aplog.util.TimeProvider;

public class PageMonitorRecord extends TrackedRecord {
    private PageData pageData;
    private String   spmId;
    private String   referrer;
    private String   logType  = "pageMonitor";
    private String   pageName;

    public PageMonitorRecord(String pageName) {
        // initDefaults must run first because it creates the pageData that the key is stored into
        // below.
        initDefaults();
        this.pageName = pageName;
        String timestamp = TimeFormatter.format(TimeProvider.currentTime());
        // page key: page name, client id and formatted time, joined by the separator
        String pageKey = pageName + LogUtils.SEPARATOR + LogManager.getInstance().getClientId() + LogUtils.SEPARATOR + timestamp;
        pageData.setPageKey(pageKey);
        LogManager.getInstance().setMonitorPageKey(pageKey);
    }

    private void initDefaults() {
        pageData = new PageData();
        initTimestamp();
        // Stores the raw currentTime value as text, separate from the formatted time built into
        // the page key.
        pageData.setTimestamp(TimeProvider.currentTime() + "");
        String sessionId = LogManager.getInstance().getMonitorSessionId();
        pageData.setSessionId(sessionId);
    }

    @Override
    public String getType() {
        return logType;
    }

    public PageData getPageData() {
        return pageData;
    }

    public void setSourcePage(String sourcePage) {
        if (pageData != null) {
            pageData.setSourcePage(sourcePage);
        }
    }

    public void setTimestamp(String timestamp) {
        if (pageData != null) {
            pageData.setTimestamp(timestamp);
        }
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    public String getSpmId() {
        return spmId;
    }

    public void setSpmId(String spmId) {
        this.spmId = spmId;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /**
     * Replaces only the key in pageData; the key registered with LogManager in the constructor
     * stays as it was.
     */
    public void setPageKey(String pageKey) {
        pageData.setPageKey(pageKey);
    }
}
