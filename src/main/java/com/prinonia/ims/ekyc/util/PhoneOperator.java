/*
 * Lists four mobile operators; Util.positionToOperator maps list positions onto them.
 */
package com.prinonia.ims.ekyc.util;

public enum PhoneOperator {
    Grameenphone, RobiAirtel, Banglalink, Teletalk;
}
