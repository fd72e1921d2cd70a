package com.braviza.mmke.util;

import java.util.UUID;

/**
 * App-wide helpers.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * A new random UUID without dashes, used as a unique message id.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
