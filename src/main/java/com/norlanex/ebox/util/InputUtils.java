/*
 * Replaces any filters already on the field with a single InputFilterMinMax built from these
 * bounds and decimals.
 */
package com.norlanex.ebox.util;

import android.text.InputFilter;
import android.widget.EditText;

public class InputUtils {

    public static void setDecimalLimits(EditText editText, double min, double max, double decimals) {
        editText.setFilters(new InputFilter[]{new InputFilterMinMax(min, max, decimals)});
    }
}
