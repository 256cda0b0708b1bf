/*
 * Streams a raw resource through ZipInputStream and recreates each entry as a file under the
 * target directory, reusing one 8 KB buffer. Any IOException or RuntimeException, such as a
 * missing resource, is logged with the resource id and makes the result false. Files written
 * before a failure stay on disk. An empty zip writes nothing and returns true.
 */
package com.drabelio.webcontainer.util;

import android.content.Context;

import com.drabelio.webcontainer.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip kept as a raw resource, the offline page package.
 */
public class ZipExtractor {

    /**
     * Writes every entry of the raw zip resource under dir, keeping its path; true when all were
     * written.
     */
    public static boolean extract(Context context, int rawResId, String dir) {
        try (InputStream raw = context.getResources().openRawResource(rawResId);
             ZipInputStream zip = new ZipInputStream(raw)) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Entries can arrive without their directory entries, so the parent folders are
                // created before the file is opened.
                out.getParentFile().mkdirs();
                try (OutputStream file = new FileOutputStream(out)) {
                    int read;
                    // read returns -1 once the current entry is exhausted, which ends this copy,
                    // and getNextEntry then moves on to the next entry.
                    while ((read = zip.read(buffer)) > 0) {
                        file.write(buffer, 0, read);
                    }
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Logger.log("ZipExtractor", "unzip failed " + rawResId, e);
            return false;
        }
    }
}
