/*
 * Null-or-empty check, and percent text: a double is formatted through NumberUtils.format and an
 * int is printed as is, each followed by " %".
 */
package com.norlanex.ebox.util;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static String formatPercent(double value) {
        return NumberUtils.format(value) + " %";
    }

    public static String formatIntPercent(int value) {
        return value + " %";
    }
}
