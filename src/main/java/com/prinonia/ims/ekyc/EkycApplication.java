/*
 * Wires up the app's singletons once per process in onCreate, before any activity starts. The same
 * base URL resource feeds both the network layer and the identity SDK, so changing it moves both
 * together. isInternetAvailable asks NetworkUtil afresh on every call.
 */
package com.prinonia.ims.ekyc;

import android.app.Application;

import com.prinonia.ims.ekyc.drabelio.DrabelioSDK;
import com.prinonia.ims.ekyc.util.DeviceData;
import com.prinonia.ims.ekyc.util.InternetConnectionListener;
import com.prinonia.ims.ekyc.util.NetworkUtil;

/**
 * Initialises, in this order, the encrypted preferences, the network layer (which saves the user
 * agent through the preferences) and the identity SDK's configuration.
 */
public class EkycApplication extends Application {

    private InternetConnectionListener mInternetConnectionListener;

    @Override
    public void onCreate() {
        super.onCreate();
        EkycPreference.init(this);
        // The backend's base URL is a setting (R.string.ekyc_base_url).
        EkycNetwork.init(this, getString(R.string.ekyc_base_url), getPackageName(), null, 0);
        // The fingerprint comes from DeviceData and is null when SHA-256 is unavailable.
        DrabelioSDK.init(this, DeviceData.getDeviceFingerprint(this), getPackageName(),
                getString(R.string.ekyc_base_url));
    }

    public boolean isInternetAvailable() {
        return NetworkUtil.isOnline(this);
    }

    public InternetConnectionListener getInternetConnectionListener() {
        return mInternetConnectionListener;
    }
}
