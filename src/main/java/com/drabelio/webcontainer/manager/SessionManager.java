/*
 * Groups WebSession objects under a session id so a whole session can be closed at once. Exiting a
 * session removes each of its pages from the container's page manager by the page URL, then
 * empties the list but keeps the id in the map. addSession and exitSession lock on this instance.
 */
package com.drabelio.webcontainer.manager;

import com.drabelio.webcontainer.Logger;
import com.drabelio.webcontainer.WebContainerKit;
import com.drabelio.webcontainer.session.WebSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 会话管理
 */
public class SessionManager {

    HashMap<String, List<WebSession>> sessions = new HashMap<>();

    public void addSession(String sessionId, WebSession page) {
        synchronized (this) {
            List<WebSession> value = sessions.get(sessionId);
            if (null == value) {
                value = new ArrayList<>();
                sessions.put(sessionId, value);
            }
            value.add(page);
        }
    }

    public void exitSession(String sessionId) {
        synchronized (this) {
            List<WebSession> pageKeys = sessions.get(sessionId);
            Logger.debug("H5SessionManager", "exitSession");
            if (null != pageKeys) {
                for (WebSession key : pageKeys) {
                    Logger.debug("H5SessionManager", "exitSession " + key);
                    // The page is looked up by its URL, so it must have been registered under that
                    // same URL for the removal to find it.
                    WebContainerKit.getInstance().getPageManager().removePage(key.getUrl());
                }
                pageKeys.clear();
            }
        }
    }

    public void exitAll() {
        Set<String> keys = sessions.keySet();
        for (String key : keys) {
            exitSession(key);
        }
    }
}
