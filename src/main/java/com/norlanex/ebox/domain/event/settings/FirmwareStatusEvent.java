/*
 * Carries a FirmwareEboxJson status as an event; unlike FirmwarePostEvent it does not inspect the
 * status, so no error code is ever set here.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.FirmwareEboxJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class FirmwareStatusEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected FirmwareEboxJson status;

    // Constructor
    // --------------------

    public FirmwareStatusEvent(FirmwareEboxJson status) {
        this.status = status;
    }

    // Getters & Setters
    // --------------------

    public FirmwareEboxJson getStatus() {
        return status;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        // Always true, so even a null status passes validation.
        return true;
    }
}
