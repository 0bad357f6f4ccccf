/*
 * Describes the outcome of a firmware version lookup: either a current and a new version string,
 * or an invalid result made by createInvalid. A null newVersion means no newer version, while a
 * failed lookup is marked only by the invalid flag, so the two cases are told apart by isValid,
 * not by hasNewVersion.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.event.BaseEvent;

public class NewFirmwareInfoResultEvent extends BaseEvent {

    // Attributes
    // --------------------

    private String currentVersion;
    private String newVersion;

    private boolean invalid;

    // Factory
    // --------------------

    public NewFirmwareInfoResultEvent(String currentVersion, String newVersion) {
        this.currentVersion = currentVersion;
        this.newVersion = newVersion;
    }

    public static NewFirmwareInfoResultEvent createInvalid() {
        NewFirmwareInfoResultEvent invalidResult = new NewFirmwareInfoResultEvent(null, null);
        // The constructor never sets invalid, so this factory is the only way to get isValid
        // false; both versions are null here, so hasNewVersion is also false.
        invalidResult.invalid = true;
        return invalidResult;
    }

    // Getters
    // --------------------

    public boolean hasNewVersion() {
        return newVersion != null;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        return !invalid;
    }
}
