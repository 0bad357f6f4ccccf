/*
 * Maps the integer action codes of an alarm to a fixed set of actions and back. A static map is
 * built from every constant when the class loads, and valueOf(int) reads from it, falling back to
 * NONE. getValues builds the ordered list of choices, optionally without the actions that use an
 * output. toString(Context) turns a constant into a localized label, and joins two labels with " +
 * " for the combined actions.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import android.content.Context;

import com.norlanex.ebox.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum Action {
    OUT_1(1),
    OUT_2(2),
    EMAIL(3),
    EMAIL_AND_OUT_1(4),
    EMAIL_AND_OUT_2(5),
    LOG(6),
    NONE(0);

    /**
     * Keyed by action code and filled once in the static block. The codes 0 to 6 are all distinct,
     * so no entry overwrites another.
     */
    private static Map<Integer, Action> map = new HashMap<>();
    private final int mValue;

    static {
        for (Action action : Action.values()) {
            map.put(action.mValue, action);
        }
    }

    Action(int value) {
        mValue = value;
    }

    /**
     * Returns the entire list of values
     *
     * @param filterOutput If true, is going to filter out those values that require an output (e.g. OUT_1, OUT_2)
     * @return The values generated
     */
    public static List<Action> getValues(boolean filterOutput) {
        List<Action> items = new ArrayList<>();

        // NONE is put first even though it is declared last. The full order is NONE, OUT_1, OUT_2,
        // EMAIL, EMAIL_AND_OUT_1, EMAIL_AND_OUT_2, LOG, and with filterOutput true it shrinks to
        // NONE, EMAIL, LOG.
        items.add(NONE);

        if (!filterOutput) {
            items.add(OUT_1);
            items.add(OUT_2);
        }

        items.add(EMAIL);

        if (!filterOutput) {
            items.add(EMAIL_AND_OUT_1);
            items.add(EMAIL_AND_OUT_2);
        }

        items.add(LOG);

        return items;
    }

    public int getValue() {
        return mValue;
    }

    public String toString(Context context) {
        switch (this) {
            case OUT_1:
                return context.getString(R.string.settings_alarm_out1);
            case OUT_2:
                return context.getString(R.string.settings_alarm_out2);
            case EMAIL:
                return context.getString(R.string.settings_alarm_email);
            case EMAIL_AND_OUT_1:
                return context.getString(R.string.settings_alarm_email) + " + " + context.getString(R.string.settings_alarm_out1);
            case EMAIL_AND_OUT_2:
                return context.getString(R.string.settings_alarm_email) + " + " + context.getString(R.string.settings_alarm_out2);
            case LOG:
                return context.getString(R.string.settings_alarm_log);
        }

        // Reached for NONE, since the switch has no case for it.
        return context.getString(R.string.settings_alarm_none);
    }

    public static Action valueOf(int act) {
        Action action = map.get(act);

        // An unknown code such as 7 or -1 yields NONE rather than null, unlike Phase.valueOf and
        // Unit.valueOf.
        if (action == null) {
            action = NONE;
        }

        return action;
    }
}
