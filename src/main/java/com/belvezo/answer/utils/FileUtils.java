package com.belvezo.answer.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * File helpers.
 */
public class FileUtils {

    public boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /** Downloads the address into the folder, under the address's last part; null if that fails. */
    public File write2SDFromInput(String dir, String url) {
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
    }
}
