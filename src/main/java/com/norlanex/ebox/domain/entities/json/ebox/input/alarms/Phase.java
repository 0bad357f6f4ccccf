/*
 * Phase codes 0 to 9 with display text. The line phases show their constant name, while STATUS,
 * TARIFF and COUNTER are looked up by string resource name through ContextUtils. valueOf(int)
 * scans all constants and returns null for an unknown code, unlike Action, which falls back to
 * NONE.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import android.content.Context;

import com.norlanex.ebox.util.ContextUtils;

public enum Phase {
    L1(1),
    L2(2),
    L3(3),
    LN(4),
    LIII(5),
    LK(6),
    STATUS(7),
    TARIFF(8),
    COUNTER(9),
    NONE(0);

    private final int value;

    Phase(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String toString(Context context) {
        switch (this) {
            case L1:
                // toString(Context) is an overload and does not override toString(), so this
                // returns the enum name "L1".
                return L1.toString();
            case L2:
                return L2.toString();
            case L3:
                return L3.toString();
            case LN:
                return LN.toString();
            case LIII:
                return LIII.toString();
            case LK:
                return LK.toString();
            case STATUS:
                return ContextUtils.getStringByName(context, "settings_input_mode_status");
            case TARIFF:
                return ContextUtils.getStringByName(context, "settings_input_mode_tarifa");
            case COUNTER:
                return ContextUtils.getStringByName(context, "settings_input_mode_counter");
        }

        // Reached only for NONE.
        return ContextUtils.getStringByName(context, "settings_alarm_none");
    }

    public static Phase valueOf(int ph) {
        for(Phase phase : values()) {
            if (phase.getValue() == ph) {
                return phase;
            }
        }

        // For example, valueOf(10) returns null, so callers must check before using the result.
        return null;
    }
}
