/*
 * Parsed result of EkycService.init, holding the eKYC id and a client config string read from the
 * JSON keys named in each @Json annotation.
 */
package com.prinonia.ims.ekyc.api.ekycinit;

import com.squareup.moshi.Json;

public class EkycInitResponse {

    @Json(name = "clientCfg")
    private String clientCfg;

    @Json(name = "ekycId")
    private String ekycId;

    public String getClientCfg() {
        return clientCfg;
    }

    public void setClientCfg(String clientCfg) {
        this.clientCfg = clientCfg;
    }

    public String getEkycId() {
        return ekycId;
    }

    public void setEkycId(String ekycId) {
        this.ekycId = ekycId;
    }

    /**
     * Wraps both values in single quotes, so a missing field prints as 'null'.
     */
    @Override
    public String toString() {
        return "EkycInitResponse{"
                + "clientCfg='"
                + clientCfg
                + '\''
                + ", ekycId='"
                + ekycId
                + '\''
                + '}';
    }
}
