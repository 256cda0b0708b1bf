/*
 * Describes a user behavior event on a page, carrying a PageData with page key, session id and
 * timestamps next to fields such as page name and last page. The Context constructor reads
 * LogManager's behavior session id and, for an Activity, builds a page key and hands it back to
 * LogManager as the behavior page key. The no-argument constructor, which Builder uses, creates
 * only empty page data and the record timestamp, leaving page key and session id for the builder.
 * The type is "userbehavor" and the level is fixed at 2.
 */
package com.alipay.iap.android.aplog.record.track;

import android.app.Activity;
import android.content.Context;

import com.alipay.iap.android.aplog.core.LogManager;
import com.alipay.iap.android.aplog.util.LogUtils;
import com.alipay.iap.android.aplog.util.TimeFormatter;
import com.alipay.iap.android.aplog.util.TimeProvider;

import java.util.Map;

public class BehaviorRecord extends TrackedRecord {
    private PageData pageData;
    private String   spmId;
    private String   pageName;
    private String   lastPage;
    private String   category;
    private String   action;
    private String   label;
    private String   value;
    private String   extra;
    private String   logType   = "userbehavor";
    private String   eventType = "event";
    private int      level     = 2;

    /**
     * Unlike the Context constructor, this reads no session id and never calls LogManager, so
     * PageData's timestamp, key and session id stay null unless set.
     */
    public BehaviorRecord() {
        pageData = new PageData();
        initTimestamp();
    }

    public BehaviorRecord(Context context) {
        super();
        initDefaults();
        // For any other Context only the defaults are set: no page key, no page name, and
        // LogManager's behavior page key is left alone.
        if (context instanceof Activity) {
            String timestamp = TimeFormatter.format(TimeProvider.currentTime());
            // page key: activity class name, client id and formatted time, joined by the separator
            String pageKey = context.getClass().getName() + LogUtils.SEPARATOR + LogManager.getInstance().getClientId() + LogUtils.SEPARATOR
                    + timestamp;
            pageData.setPageKey(pageKey);
            setPageName(context.getClass().getName());
            pageData.setPageName(context.getClass().getName());
            // Registers the same key just stored in pageData with LogManager as the behavior page
            // key.
            LogManager.getInstance().setBehaviorPageKey(pageKey);
        }
    }

    private void initDefaults() {
        pageData = new PageData();
        initTimestamp();
        // PageData's timestamp is the raw currentTime value turned into a string, while the page
        // key embeds the formatted form of the time.
        pageData.setTimestamp(TimeProvider.currentTime() + "");
        String sessionId = LogManager.getInstance().getBehaviorSessionId();
        pageData.setSessionId(sessionId);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    public BehaviorRecord setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public PageData getPageData() {
        return pageData;
    }

    @Override
    public String getType() {
        return logType;
    }

    public String getEventType() {
        return eventType;
    }

    public BehaviorRecord setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public String getSpmId() {
        return spmId;
    }

    /**
     * Writes into pageData rather than a field of this record; both constructors create pageData,
     * so it is never null here.
     */
    public void setSourcePage(String sourcePage) {
        pageData.setSourcePage(sourcePage);
    }

    public String getLastPage() {
        return lastPage;
    }

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }

    public static class Builder {
        /**
         * Each Builder wraps a single record created up front; build returns that same instance,
         * so calls made after build still change it and a second build returns the same object.
         */
        private final BehaviorRecord record = new BehaviorRecord();

        public Builder eventType(String eventType) {
            record.setEventType(eventType);
            return this;
        }

        public Builder lastPage(String lastPage) {
            record.setLastPage(lastPage);
            return this;
        }

        public Builder pageName(String pageName) {
            record.setPageName(pageName);
            return this;
        }

        public Builder putExtra(String key, String value) {
            record.putExtra(key, value);
            return this;
        }

        /**
         * Goes through Builder.putExtra for each key, so a duplicate key overwrites the earlier
         * value and a null or empty map changes nothing.
         */
        public Builder putAllExtras(Map<String, String> kvs) {
            if (kvs != null && kvs.size() > 0) {
                for (String key : kvs.keySet()) {
                    putExtra(key, kvs.get(key));
                }
            }
            return this;
        }

        public BehaviorRecord build() {
            return record;
        }

        /**
         * pageKey and sessionId fill the PageData fields that the no-argument constructor leaves
         * null.
         */
        public Builder pageKey(String pageKey) {
            record.getPageData().setPageKey(pageKey);
            return this;
        }

        public Builder sessionId(String sessionId) {
            record.getPageData().setSessionId(sessionId);
            return this;
        }
    }
}
