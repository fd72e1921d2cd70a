package com.braviza.mmke.util;

/**
 * String helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for a string with at least one character.
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * The parts that are present, joined: a province and city "江苏省" and null give "江苏省".
     */
    public static String joinPresent(String first, String second) {
        return (isNotEmpty(first) ? first : "") + (isNotEmpty(second) ? second : "");
    }

    /**
     * The integer value of the string, or 0 when it is empty or not a number.
     */
    public static int stringToInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
