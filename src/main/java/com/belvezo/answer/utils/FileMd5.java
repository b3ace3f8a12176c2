/*
 * Streams the file through an MD5 digest in 8 KB chunks, so memory use stays fixed whatever the
 * file's size. The 16-byte digest is then formatted as hex.
 */
package com.belvezo.answer.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 of a file's bytes, as 32 lower-case hex digits.
 */
public class FileMd5 {

    public static String getMd5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) {
                // %02x keeps the leading zero, so byte 0x0a gives "0a" and each of the 16 bytes
                // adds exactly two characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider is reported as the method's declared IOException.
            throw new IOException(e);
        }
    }
}
