/*
 * Part of the host that stands in for a device: Robolectric's runner, with the software Android
 * Keystore installed in the JVM before any application is created.
 */
package com.prinonia.ims.ekyc.host;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Installs AndroidKeyStoreProvider right after Robolectric's runner is constructed.
 */
public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        AndroidKeyStoreProvider.install();
    }
}
