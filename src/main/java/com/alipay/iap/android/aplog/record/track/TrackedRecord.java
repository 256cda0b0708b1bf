/*
 * Base for page-bound records that adds an A/B test info string and requires each subclass to
 * report its page name. applyAbTest reads LogManager's AbTestProvider: it sets the record's info
 * from the provider, keyed by the page name, and merges the provider's parameters into the
 * record's extras.
 */
package com.alipay.iap.android.aplog.record.track;

import android.text.TextUtils;

import com.alipay.iap.android.aplog.api.abtest.AbTestProvider;
import com.alipay.iap.android.aplog.core.LogManager;
import com.alipay.iap.android.aplog.record.LogRecord;

import java.util.Map;

public abstract class TrackedRecord extends LogRecord {
    private String abTestInfo;

    /**
     * 获取记录 pageName
     *
     * @return pageName
     */
    public abstract String getPageName();

    public String getAbTestInfo() {
        return abTestInfo;
    }

    public void setAbTestInfo(String abTestInfo) {
        this.abTestInfo = abTestInfo;
    }

    /**
     * Acts on the record argument, not on this, and only while that record's info is empty, so
     * once info is set later calls do nothing. Without a provider any "abTestInfo" extra is copied
     * over as is; with a provider but an empty page name nothing changes.
     */
    public void applyAbTest(TrackedRecord record) {
        if (record != null && TextUtils.isEmpty(record.getAbTestInfo())) {
            if (LogManager.getInstance() == null) {
                return;
            }
            String oldInfo = null;
            if (record.getExtras() != null) {
                oldInfo = record.getExtras().get("abTestInfo");
            }
            AbTestProvider abTestProvider = LogManager.getInstance().getAbTestProvider();
            if (abTestProvider == null) {
                record.setAbTestInfo(oldInfo);
                return;
            }
            String pageName = record.getPageName();
            if (!TextUtils.isEmpty(pageName)) {
                // an info already present in the extras wins over the provider's
                record.setAbTestInfo(TextUtils.isEmpty(oldInfo) ? abTestProvider.getAbTestInfo(pageName) : oldInfo);
                // The parameters go through putAllExtras, so a key equal to an existing extra,
                // including "abTestInfo", overwrites it.
                Map<String, String> kvs = abTestProvider.getAbTestParams(pageName);
                if (kvs != null) {
                    record.putAllExtras(kvs);
                }
            }
        }
    }
}
