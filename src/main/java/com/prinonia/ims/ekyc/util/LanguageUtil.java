/*
 * Saves the chosen language code in the default shared preferences and applies a Locale to the
 * Drabelio configuration and to the resources of both the given context and the application.
 */
package com.prinonia.ims.ekyc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.drabelio.builder.buildconfig.DrabelioConfig;

import java.util.Locale;

public class LanguageUtil {

    private static final String SELECTED_LANGUAGE = "com.prinonia.ims.ekyc.ui.SELECTED_LANGUAGE";

    public static String getLanguageFromPref(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to "bn" when no language has been saved yet.
        return sp.getString(SELECTED_LANGUAGE, "bn");
    }

    public static void saveLanguageToPref(Context context, String language) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the new value.
        editor.apply();
    }

    /**
     * Sets the locale for the Drabelio SDK, for this context's resources and for the application
     * resources. Callers should use the returned context, which is built from the updated
     * configuration.
     */
    public static Context changeLanguage(Context context, Locale locale) {
        DrabelioConfig.getInstance().setLang(locale.getLanguage());

        Configuration resourceConfiguration = context.getResources().getConfiguration();
        resourceConfiguration.setLocale(locale);
        context.getResources().updateConfiguration(resourceConfiguration, null);

        // The application's resources are updated separately because they can be a different
        // Resources object from this context's, and strings loaded through the application context
        // would otherwise keep the old locale.
        Configuration applicationConfiguration = context.getApplicationContext().getResources().getConfiguration();
        applicationConfiguration.setLocale(locale);
        context.getApplicationContext().getResources().updateConfiguration(applicationConfiguration, null);

        return context.createConfigurationContext(resourceConfiguration);
    }
}
