// Stand-in for LiteCommon's FileUtils (com.litesuits.common.io), which is not served: only what the app calls.
package com.litesuits.common.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {
    /** Copies the folder, with what it holds, into the destination folder. */
    public static void copyDirectoryToDirectory(File src, File destDir) throws IOException {
        copy(src, new File(destDir, src.getName()));
    }

    private static void copy(File src, File dest) throws IOException {
        if (src.isDirectory()) {
            dest.mkdirs();
            File[] children = src.listFiles();
            if (children != null) {
                for (File c : children) {
                    copy(c, new File(dest, c.getName()));
                }
            }
        } else {
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Deletes the folder and what it holds. */
    public static void deleteDirectory(File dir) throws IOException {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File c : children) {
                if (c.isDirectory()) {
                    deleteDirectory(c);
                } else if (!c.delete()) {
                    throw new IOException("Unable to delete file: " + c);
                }
            }
        }
        if (dir.exists() && !dir.delete()) {
            throw new IOException("Unable to delete directory " + dir);
        }
    }
}
