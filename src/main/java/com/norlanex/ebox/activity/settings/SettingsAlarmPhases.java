/*
 * Enumerates the five phase values L1, L2, L3, LN and L123, with no data attached.
 */
package com.norlanex.ebox.activity.settings;

public enum SettingsAlarmPhases {
    L1, L2, L3,

    LN,

    L123

}
