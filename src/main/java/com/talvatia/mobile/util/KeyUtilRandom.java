/*
 * Produces random strings of digits from one shared SecureRandom instance.
 */
package com.talvatia.mobile.util;

import java.security.SecureRandom;

public class KeyUtilRandom {

    public enum TYPE {
        NUMBER
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random string of the given length; NUMBER gives digits only.
     */
    public static String getRandom(int length, TYPE type) {
        // A length of 0 returns an empty string. A negative length throws
        // NegativeArraySizeException here, before the loop runs.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each pass adds one digit from 0 to 9, so the result has exactly length characters.
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }
}
