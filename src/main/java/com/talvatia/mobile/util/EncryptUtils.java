/*
 * Hashes text with MD5 and renders the digest as a fixed 32-character hex string.
 */
package com.talvatia.mobile.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    /**
     * The MD5 digest of the UTF-8 text, in lower-case hex.
     */
    public static String md5Encrypt(String text) {
        try {
            // A null text throws NullPointerException at getBytes. The UTF-8 bytes make the result
            // the same on every device's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x treats a negative byte as unsigned and pads to two digits. For example, -1
                // becomes "ff" and 10 becomes "0a", so the 16 bytes always give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
