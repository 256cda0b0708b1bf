/*
 * Single-field body for EkycService.notify, sending the eKYC id under the JSON key "ekycId".
 */
package com.prinonia.ims.ekyc.api.ekycinit;

import com.squareup.moshi.Json;

public class EkycNotifyRequest {

    @Json(name = "ekycId")
    private String ekycId;

    public String getEkycId() {
        return ekycId;
    }

    public void setEkycId(String ekycId) {
        this.ekycId = ekycId;
    }

    /**
     * The id is stored as given, with no null check.
     */
    public EkycNotifyRequest(String ekycId) {
        this.ekycId = ekycId;
    }
}
