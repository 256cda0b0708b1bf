/*
 * Models an error body from the server: a status string plus three message strings read from
 * messageBn, messageEn and messageDebug through their @Json annotations. The class has plain
 * getters and setters only, and any key absent from the JSON leaves its field null.
 */
package com.prinonia.ims.ekyc.api.error;

import com.squareup.moshi.Json;

public class ErrorResponse {

    @Json(name = "status")
    private String status;

    @Json(name = "messageBn")
    private String messageBn;

    @Json(name = "messageEn")
    private String messageEn;

    @Json(name = "messageDebug")
    private String messageDebug;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessageBn() {
        return messageBn;
    }

    public void setMessageBn(String messageBn) {
        this.messageBn = messageBn;
    }

    public String getMessageEn() {
        return messageEn;
    }

    public void setMessageEn(String messageEn) {
        this.messageEn = messageEn;
    }

    public String getMessageDebug() {
        return messageDebug;
    }

    public void setMessageDebug(String messageDebug) {
        this.messageDebug = messageDebug;
    }
}
