/*
 * Stand-in for the identity SDK's result type (com.ap.drabelio.hummer.api).
 */
package com.ap.drabelio.hummer.api;

public class EkycResponse {
    public String eKYCId;
    /** The SDK's result code; the app counts 1000 and 3000 as confirmed. */
    public int code;
}
