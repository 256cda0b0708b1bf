/*
 * Moshi maps the auth/appStatus reply onto three fields and two nested types, reading each by the
 * key in its @Json annotation. The parsed object has only getters and no setters. A key missing
 * from the reply leaves its field at the Java default of false, 0 or null, so callers must allow
 * for a null appVersion or terms list.
 */
package com.prinonia.ims.ekyc.api.agentauth;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Reply to auth/appStatus: the maintenance flag, the newest app version and the terms pages.
 */
public class AgentAuthAppStatusResponse {

    @Json(name = "maintenance")
    private boolean maintenance;

    @Json(name = "appVersion")
    private AppVersion appVersion;

    @Json(name = "termsAndConditions")
    private List<termsAndCondition> termsAndConditions;

    public boolean isMaintenance() {
        return maintenance;
    }

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public List<termsAndCondition> getTermsAndConditions() {
        return termsAndConditions;
    }

    /**
     * The newest version as three separate numbers; comparing it with the installed build is left
     * to the caller.
     */
    public static class AppVersion {

        @Json(name = "major")
        private int major;

        @Json(name = "minor")
        private int minor;

        @Json(name = "patch")
        private int patch;

        /**
         * Where the new version is downloaded from.
         */
        @Json(name = "uri")
        private String uri;

        public int getMajor() {
            return major;
        }

        public int getMinor() {
            return minor;
        }

        public int getPatch() {
            return patch;
        }

        public String getUri() {
            return uri;
        }
    }

    /**
     * One terms page: a language code and the uri of that language's page.
     */
    public static class termsAndCondition {

        @Json(name = "language")
        private String language;

        @Json(name = "uri")
        private String uri;

        public String getLanguage() {
            return language;
        }

        public String getUri() {
            return uri;
        }
    }
}
