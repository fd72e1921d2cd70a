package com.braviza.mmke.util;

import java.util.regex.Pattern;

/**
 * Input checks of the login screens.
 */
public class ValidateUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * A password of 6 to 16 letters and digits.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private ValidateUtils() {
    }

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPasswordRule(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
