/*
 * Keeps the SDK's string settings, such as session key, phone numbers, operator, user agent and
 * API info, in one singleton over EncryptedSharedPreferences, so keys and values are stored
 * encrypted. init must be called with the Application before getInstance. Every public getter and
 * saver goes through the private getValue and saveValue on the shared file. Getters return a
 * default when a key is absent, null for most of them.
 */
package com.prinonia.ims.ekyc;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Objects;

public class EkycPreference {

    private static final String TAG = EkycPreference.class.getName();

    /**
     * The instance holds no state of its own; all data lives in the static sharedPreferences, so
     * the instance only gates access.
     */
    private static final EkycPreference ourInstance = new EkycPreference();

    private static SharedPreferences sharedPreferences = null;

    /**
     * Uses sharedPreferences, not the instance, as the initialized flag, so getInstance keeps
     * throwing if init was never called or failed.
     */
    public static EkycPreference getInstance() {
        if (sharedPreferences == null)
            throw new IllegalArgumentException("Impossible to get the instance. " +
                    "This class must be initialized before");
        else
            return ourInstance;
    }

    public static void init(Application application) {
        try {
            Context context = application.getApplicationContext();
            // The master key alias is created in the Android Keystore on first use and reused on
            // later calls.
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            // The file is named after this class's full name. Key names are encrypted
            // deterministically with AES256-SIV so lookups still match, and values are encrypted
            // with AES256-GCM.
            sharedPreferences = EncryptedSharedPreferences.create(
                    TAG,
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            // On failure the error is only printed and sharedPreferences stays null, so later
            // getInstance calls throw.
            e.printStackTrace();
        }

    }

    private EkycPreference() {
    }

    /**
     * Static and does not go through getInstance, so it relies on init having set
     * sharedPreferences; it removes every stored value, including the API info the interceptor
     * reads.
     */
    public static void clearSecurePrefs() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    private void saveValue(String key, String value) {
        // Null keys and values are rejected with NullPointerException rather than stored, so a
        // stored setting cannot be unset through these save methods.
        Objects.requireNonNull(key, "Key must not be null");
        Objects.requireNonNull(value, "value must not be null");

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, while the new value is visible to getValue at once.
        editor.apply();
    }

    private String getValue(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    private static final String USER_AGENT = "user-agent";

    public void saveUserAgent(String userAgent) {
        saveValue(USER_AGENT, userAgent);
    }

    public String getUserAgent() {
        String defaultValue = null;
        return getValue(USER_AGENT, defaultValue);
    }


    private static final String LANGUAGE = "language";

    public String getUserLanguagePref() {
        // Falls back to en when no language has been stored.
        String defaultValue = "en";
        return getValue(LANGUAGE, defaultValue);
    }

    private static final String SESSION_KEY = "session-key";

    public void saveSessionKey(String sessionKey) {
        saveValue(SESSION_KEY, sessionKey);
    }


    private static final String CUSTOMER_PHONE_NUMBER = "customer-number";

    public void saveCustomerNumber(String customerNumber) {
        saveValue(CUSTOMER_PHONE_NUMBER, customerNumber);
    }

    private static final String AGENT_PHONE_NUMBER = "agent-number";

    public String getAgentNumber() {
        String defaultValue = null;
        return getValue(AGENT_PHONE_NUMBER, defaultValue);
    }

    public void saveAgentNumber(String agentNumber) {
        saveValue(AGENT_PHONE_NUMBER, agentNumber);
    }

    public String getSessionKey() {
        String defaultValue = null;
        return getValue(SESSION_KEY, defaultValue);
    }

    public String getCustomerNumber() {
        String defaultValue = null;
        return getValue(CUSTOMER_PHONE_NUMBER, defaultValue);
    }

    private static final String OPERATOR = "operator";

    public void saveOperator(String operator) {
        saveValue(OPERATOR, operator);
    }

    public String getOperator() {
        String defaultValue = null;
        return getValue(OPERATOR, defaultValue);
    }

    private static final String DRABELIO_COMPLETED = "drabelio-completed";

    public void saveDrabelioStatus(String drabelioStatus) {
        saveValue(DRABELIO_COMPLETED, drabelioStatus);
    }

    public String getDrabelioStatus() {
        // Defaults to an empty string rather than null, unlike most getters here.
        String defaultValue = "";
        return getValue(DRABELIO_COMPLETED, defaultValue);
    }

    /**
     * Holds a JSON object of strings, not a bare key; EkycNetworkInterceptor parses it and sends
     * its apiKey entry as a header.
     */
    private static final String API_INFO = "api-key";

    public void saveApiInfo(String apiInfo) {
        saveValue(API_INFO, apiInfo);
    }

    public String getApiInfo() {
        String defaultValue = null;
        return getValue(API_INFO, defaultValue);
    }

    private static final String ENGLISH_TERMS_AND_CONDITIONS_URI = "ENGLISH_TERMS_AND_CONDITIONS_URI";

    public void saveEnglishTermsAndConditionsUri(String termsAndConditionsUri) {
        saveValue(ENGLISH_TERMS_AND_CONDITIONS_URI, termsAndConditionsUri);
    }

    public String getEnglishTermsAndConditionsUri() {
        String defaultValue = null;
        return getValue(ENGLISH_TERMS_AND_CONDITIONS_URI, defaultValue);
    }

    private static final String BANGLA_TERMS_AND_CONDITIONS_URI = "BANGLA_TERMS_AND_CONDITIONS_URI";

    public void saveBanglaTermsAndConditionsUri(String termsAndConditionsUri) {
        saveValue(BANGLA_TERMS_AND_CONDITIONS_URI, termsAndConditionsUri);
    }

    public String getBanglaTermsAndConditionsUri() {
        String defaultValue = null;
        return getValue(BANGLA_TERMS_AND_CONDITIONS_URI, defaultValue);
    }

}
