/*
 * Stand-in for the identity SDK's completion callback (com.ap.drabelio.hummer.api).
 */
package com.ap.drabelio.hummer.api;

public interface EkycCallback {
    void onResult(EkycResponse response);
}
