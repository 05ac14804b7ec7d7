/*
 * Computes MD5 digests of files and UTF-8 strings and renders them as lowercase hex, 32 characters
 * for the 16-byte digest.
 */
package com.sytarel.timeprints.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {
    private static final char[] hexDigits = new char[] { '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Each byte becomes two characters, high nibble first, and masking with 0xf drops the sign
     * bits: byte -1 gives (-1>>4)&0xf = 15 and -1&0xf = 15, which is ff. A null array yields the
     * empty string.
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        final int bytesSize = bytes.length;
        final StringBuilder builder = new StringBuilder(2 * bytesSize);
        for (int i = 0; i < bytesSize; i++) {
            final int bt = bytes[i];
            builder.append(hexDigits[(bt >> 4) & 0xf]).append(
                    hexDigits[bt & 0xf]);
        }
        return builder.toString();
    }

    public static String md5(File file) throws IOException {
        MessageDigest messagedigest;
        FileInputStream in = null;
        FileChannel ch = null;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            ch = in.getChannel();
            // Memory-maps the whole file read-only and hashes it in a single update.
            messagedigest.update(ch.map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length()));
            return toHexString(messagedigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so this case is wrapped unchecked;
            // I/O errors still propagate as IOException.
            throw new RuntimeException(e);
        } finally {
            if (in != null) {
                in.close();
            }
            if (ch != null) {
                ch.close();
            }
        }
    }

    public static String md5(String str) {
        MessageDigest messagedigest;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            // A null string throws NullPointerException here.
            byte[] bytes = messagedigest.digest(str.getBytes("UTF-8"));
            return toHexString(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
