/*
 * Plain holder for the page-level details attached to tracked records: page key, source page,
 * session id, page name and a timestamp, all strings with setters that store values without
 * checks. Records fill it in their constructors, with the timestamp holding the raw currentTime
 * value as text while the page key embeds a formatted time.
 */
package com.alipay.iap.android.aplog.record.track;

/**
 * 日志记录的页面信息
 *
 */
public class PageData {
    //当前页面生成的时间戳
    private String timestamp;
    private String pageKey;
    private String sourcePage;
    private String sessionId;
    //其他属性可直接使用'LogRecord.putExtra'
    private String pageName;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPageKey() {
        return pageKey;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
