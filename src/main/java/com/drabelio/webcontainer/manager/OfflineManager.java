/*
 * Extracts a bundled offline package on a background thread and then maps page URLs to the
 * extracted files. startUnzip needs a non-null context, configOk true and a nonzero resourceId set
 * through setResourceId. It hands the work to UnzipTask, which writes basePath and unzipped back
 * into this object. getLocalPath returns a path only after extraction succeeded and while configOk
 * stays true; in every other case it returns an empty string.
 */
package com.drabelio.webcontainer.manager;

import android.content.Context;
import android.net.Uri;

import com.drabelio.webcontainer.Logger;
import com.drabelio.webcontainer.util.FileChecker;

/**
 * 离线包入口
 */
public class OfflineManager {

    /**
     * 离线包解压路径
     */
    String offlineDir = "/drabelio/web";
    /**
     * Volatile because UnzipTask writes basePath and unzipped on its own thread while getLocalPath
     * and isAvailable read them from the caller's thread.
     */
    volatile String basePath;
    int resourceId;
    volatile boolean unzipped;
    private boolean configOk = true;

    public void startUnzip(Context context) {

        if (null == context) {
            return;
        }

        if (!configOk) {
            Logger.error("H5OfflineManager", "isConfigOK is false from ekyc init config");
            return;
        }

        if (resourceId == 0) {
            Logger.error("H5OfflineManager", "resourceId have not been set");
            return;
        }

        new Thread(new UnzipTask(this, context)).start();
    }

    /**
     * 获取离线包本地路径,加载离线包本地路径是否存在
     */
    public String getLocalPath(String url) {
        if (null == url) {
            return "";
        }
        if (isAvailable()) {
            String fileName = getFileName(url);
            String localPath = basePath + "/" + fileName;
            if (FileChecker.exists(localPath)) {
                return localPath;
            } else {
                Logger.warn("H5OfflineManager", "error local zip don't exist this page " + localPath);
                return "";
            }
          
        } else {
            Logger.debug("H5OfflineManager", "don't run offline");
            return "";
        }

    }

    /**
     * 取 URL 的最后一段路径作为文件名
     */
    private String getFileName(String url) {
        String fileName;
        Uri uri = Uri.parse(url);
        fileName = uri.getLastPathSegment();
        Logger.debug("H5OfflineManager","fileName");
        return fileName;
    }

    public boolean isAvailable() {
        return unzipped && configOk;
    }

    public void setConfigOk(boolean canUseOffLine) {
        this.configOk = canUseOffLine;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
