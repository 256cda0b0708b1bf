/*
 * Makes EkycRequest Serializable without adding any members.
 */
package com.prinonia.ims.ekyc.util;

import com.ap.drabelio.hummer.api.EkycRequest;

import java.io.Serializable;

public class EkycRequestWrapper extends EkycRequest implements Serializable {
}
