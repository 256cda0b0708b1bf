/*
 * Runs the offline package extraction for OfflineManager on a new thread and writes the results
 * straight into the manager's fields.
 */
package com.drabelio.webcontainer.manager;

import android.content.Context;

import com.drabelio.webcontainer.Logger;
import com.drabelio.webcontainer.util.ZipExtractor;

class UnzipTask implements Runnable {
    final OfflineManager manager;
    final Context context;

    UnzipTask(OfflineManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        // Runs off the main thread. basePath is set before extraction, for example filesDir +
        // '/drabelio/web'.
        manager.basePath = context.getFilesDir().getPath() + manager.offlineDir;
        Logger.debug("H5OfflineManager", " unzip base path " + manager.basePath);
        boolean ok = ZipExtractor.extract(context, manager.resourceId, manager.basePath);
        Logger.debug("H5OfflineManager", " unzip base path ok? " + ok);
        // Written only after extraction returns, so on a first run isAvailable stays false until
        // the files are in place, and a failed extraction sets it to false.
        manager.unzipped = ok;
    }
}
