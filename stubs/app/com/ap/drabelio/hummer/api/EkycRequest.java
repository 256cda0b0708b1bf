/*
 * Stand-in for the identity SDK's request type (com.ap.drabelio.hummer.api), which is not
 * available here. It carries what the app fills in.
 */
package com.ap.drabelio.hummer.api;

import java.util.Map;

public class EkycRequest {
    /** Host objects for the SDK, such as the activity under "hummerContext". */
    public Map<String, Object> bizConfig;
    /** The client configuration the backend returned for this eKYC. */
    public Map<String, Object> eKYCConfig;
    public String eKYCId;
}
