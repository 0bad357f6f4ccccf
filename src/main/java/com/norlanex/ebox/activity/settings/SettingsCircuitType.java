/*
 * Lists six circuit types, each carrying the display text that getDescription returns; for
 * example, PHN3 shows "3PH+N".
 */
package com.norlanex.ebox.activity.settings;

public enum SettingsCircuitType {
    PHN("1PH+N"),

    PH("2PH"),
    PHN2("2PH+N"),
    ARON("ARON"),
    PH3("3PH"),
    PHN3("3PH+N"),
    ;
    private String description;

    SettingsCircuitType(String description) {
        this.description = description;
    }
    public String getDescription(){
        return description;
    }

}
