package com.alipay.iap.android.aplog.api.abtest;

import java.util.Map;

/**
 * AB test data of a page. The library's caller implements it and hands it in through LogConfig.
 */
public interface AbTestProvider {

    /**
     * The AB test info recorded with the page's records, or null.
     */
    String getAbTestInfo(String pageName);

    /**
     * Extra key/value pairs added to the page's records, or null.
     */
    Map<String, String> getAbTestParams(String pageName);
}
