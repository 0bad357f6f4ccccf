/*
 * Lists the input modes and gives each one a display string resource. The ordinal is the numeric
 * mode stored in the input data, for example TARIFA 0, STATUS 1, COUNTER 2. Labels are turned back
 * into ordinals by comparing them with the resolved strings.
 */
package com.norlanex.ebox.activity.settings;

import android.content.Context;

import com.norlanex.ebox.R;

public enum InputModes {
    TARIFA(R.string.settings_input_mode_tarifa), STATUS(R.string.settings_input_mode_status),
    COUNTER(R.string.settings_input_mode_counter);

    private int resId;

    InputModes(int resId) {
        this.resId = resId;
    }

    /**
     * Returns null for any ordinal without a constant, for example 3 or -1.
     */
    public static InputModes fromOrdinal(int ordinal) {
        for (InputModes inputMode : values()) {
            if (inputMode.ordinal() == ordinal) {
                return inputMode;
            }
        }
        return null;
    }

    /**
     * Compares the label with each resolved string exactly and case-sensitively, and returns -1
     * when none matches.
     */
    public static int findIndexByLabel(Context context, String label) {
        for (InputModes inputMode : values()) {
            if (context.getString(inputMode.getResId()).equals(label)) {
                return inputMode.ordinal();
            }
        }
        return -1;
    }

    public int getResId() {
        return resId;
    }
}
