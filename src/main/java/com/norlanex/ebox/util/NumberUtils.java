package com.norlanex.ebox.util;

import com.norlanex.ebox.ServiceLocator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Number to text in the app's locale (its decimal separator), without grouping and without
 * trailing zeros.
 */
public class NumberUtils {

    /** Decimals shown by format. */
    public static int decimals = 2;

    private static Locale locale() {
        return ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getLocale();
    }

    private static String format(double value, int maxDecimals) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(locale());
        decimalFormat.setGroupingUsed(false);
        decimalFormat.setMinimumFractionDigits(0);
        decimalFormat.setMaximumFractionDigits(maxDecimals);
        return decimalFormat.format(value);
    }

    public static String format(double value) {
        return format(value, decimals);
    }

    /** Formats a number given as text; text that is no number (such as "--") is returned as is. */
    public static String format(String value) {
        try {
            return format(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** Input factors have three decimals. */
    public static String formatFactor(double value) {
        return format(value, 3);
    }

    /** Settings values (costs, CO2) have up to five decimals. */
    public static String formatDecimal(double value) {
        return format(value, 5);
    }

    public static char getDecimalSeparator() {
        return DecimalFormatSymbols.getInstance(locale()).getDecimalSeparator();
    }

    /** The waveform duration arrives in seconds, as the EVQ one does, and is shown in ms. */
    public static String formatDuration(Double seconds) {
        return format(seconds * 1000, 2) + " ms";
    }
}
