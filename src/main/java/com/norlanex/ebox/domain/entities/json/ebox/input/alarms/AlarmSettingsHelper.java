/*
 * Static helpers over AlarmItem lists: turning them into option rows, and finding an item by id.
 * getVariableName chains two of these lookups. It first finds the unit whose id equals the alarm's
 * units code, then the variable in that unit whose id equals the alarm's variable code.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import android.content.Context;

import com.norlanex.ebox.domain.entities.AlarmsEntity;
import com.norlanex.ebox.domain.entities.configuration.OptionData;
import com.norlanex.ebox.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class AlarmSettingsHelper {
    public static List<OptionData<?>> generateRadioItemsFromAlarmItems(final Context context, final List<? extends AlarmItem> alarmItems) {
        List<OptionData<?>> radioItems = new ArrayList<>();

        for (AlarmItem item : alarmItems) {
            // The item's name is passed to ContextUtils.getStringByName for the label, and its id
            // becomes the option value.
            radioItems.add(new OptionData<>(ContextUtils.getStringByName(context, item.getName()), item.getId()));
        }

        return radioItems;
    }

    public static <T extends AlarmItem> T getSelectedItemById(final List<T> alarmItems, final int id) {
        for (T item : alarmItems) {
            // With duplicate ids the first match wins. An empty list or an absent id gives null.
            if (item.getId() == id) {
                return item;
            }
        }

        return null;
    }

    public static String getVariableName(final List<UnitEntity> units, final AlarmsEntity alarm) {
        // Returns "" when no unit matches, when the unit's variables are null, or when no variable
        // matches. For example, units=2 with no unit of id 2 gives "". The name found is returned
        // raw, without getStringByName.
        UnitEntity unit = (UnitEntity) getSelectedItemById(units, alarm.getUnits());

        if (unit != null && unit.getVariables() != null) {
            VariableEntity variable = (VariableEntity) AlarmSettingsHelper.getSelectedItemById(unit.getVariables(), alarm.getVariable());

            if (variable != null) {
                return variable.getName();
            }
        }

        return "";
    }
}
