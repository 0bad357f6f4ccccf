/*
 * Id-and-name contract that AlarmSettingsHelper uses to search entries and label them.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

public interface AlarmItem {
    int getId();

    String getName();
}
