/*
 * Created once per fragment from the ARG_PUBLIC_KEY argument; it returns the key string unchanged.
 */
package com.drabelio.android.phone.zdoc.manager;

/**
 * Holds the key the algorithm encrypts the scan's content with.
 */
public class UploadManager {

    private final String mPublicKey;

    public UploadManager(String publicKey) {
        mPublicKey = publicKey;
    }

    public String getmPublicKey() {
        return mPublicKey;
    }
}
