/*
 * Holds shared string keys as interface constants, which are implicitly public static final, so
 * any class can refer to them by name.
 */
package com.prinonia.ims.ekyc.util;

public interface Constants {
    String AGENT_NUMBER = "agent-number";
    String CUSTOMER_NUMBER = "customer-number";
    String OPERATOR = "operator";
    /**
     * The stored text differs from the constant's name, so code reading this entry must use the
     * constant rather than retype the name.
     */
    String DRABELIO_STATUS = "drabelio-completed";
    String USER_AGENT = "user-agent";
    String LANGUAGE = "language";
    String AGENT_OTP_RECEIVED = "AGENT_OTP_RECEIVED";
    String AGENT_OTP_TIMEOUT = "AGENT_OTP_TIMEOUT";
    String AGENT_OTP_UNKNOWN_ERR = "AGENT_OTP_UNKNOWN_ERR";
    String BANGLA_TERMS_AND_CONDITIONS_URI = "BANGLA_TERMS_AND_CONDITIONS_URI";
    String ENGLISH_TERMS_AND_CONDITIONS_URI = "ENGLISH_TERMS_AND_CONDITIONS_URI";
    String API_INFO = "api-key";
    String SESSION_KEY = "session-key";
}
