/*
 * True only for a non-null path naming an existing regular file, never a directory.
 */
package com.drabelio.webcontainer.util;

import java.io.File;

public class FileChecker {

    public static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }
}
