/*
 * Turns a raw value into a unit-labelled string. The rule is chosen by the amount from the
 * filter's ranges, falling back to the filter's default range.
 */
package com.norlanex.ebox.controller.graph.unity;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.formater.DoubleNumberFormatter;
import com.norlanex.ebox.util.NumberUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class UnityConverter {

    protected FilterUnityConverter filterConverter;

    public UnityConverter(DoubleNumberFormatter formatter, FilterUnityConverter filterConverter) {
        this.filterConverter = filterConverter;
    }

    /**
     * Only amount selects the rule; value is the number that is converted and printed.
     */
    public String convertValue (Double value, Double amount) {
        for (RangeConversion range : filterConverter.getRanges()) {
            if (amount <= range.getMax() && amount >= range.getMin()) {
                return formatValue(value, range);
            }
        }

        return formatValue(value, filterConverter.getRangeConversionDefault());
    }

    protected String formatValue(Double value, RangeConversion range) {
        double newValue = 0;

        // Example: value 2500, factor 1000, multiply false gives 2.5.
        if (range.multiply) {
            newValue = value * range.getConversionFactor();
        } else {
            newValue = value / range.getConversionFactor();
        }

        int decimals = NumberUtils.decimals;
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getLocale());
        decimalFormat.setGroupingUsed(false);
        // "#.##" prints at most two decimals and drops trailing zeros, so 2.5 prints as "2.5" and
        // 3.0 as "3". The decimal separator comes from the app locale, and grouping is turned off.
        decimalFormat.applyPattern("#.##");
        return decimalFormat.format(newValue) + " " + range.unity;
    }
}
