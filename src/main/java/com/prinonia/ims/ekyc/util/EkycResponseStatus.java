/*
 * Lists the two outcome statuses: confirmed and cancelled.
 */
package com.prinonia.ims.ekyc.util;

public enum EkycResponseStatus {
    CONFIRMED, CANCELLED;
}
