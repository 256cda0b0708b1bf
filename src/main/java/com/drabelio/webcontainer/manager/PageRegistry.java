/*
 * Keeps live WebSession objects by page key; removePage also destroys the removed session, while
 * clear drops every entry without destroying any.
 */
package com.drabelio.webcontainer.manager;

import com.drabelio.webcontainer.session.WebSession;

import java.util.HashMap;

/**
 * 页面注册表，添加、删除
 */
public class PageRegistry {

    private HashMap<String, WebSession> pages = new HashMap<>();

    public void addPage(String pageKey, WebSession page) {
        pages.put(pageKey, page);
    }

    public void removePage(String pageKey) {
        // Removing an absent key gives null, so nothing is destroyed and the call does nothing.
        WebSession session = pages.remove(pageKey);
        if (null != session) {
            session.destroy();
        }
    }

    public boolean hasPage(String pageKey) {
        return null != pages.get(pageKey);
    }

    public void clear() {
        pages.clear();
    }

}
