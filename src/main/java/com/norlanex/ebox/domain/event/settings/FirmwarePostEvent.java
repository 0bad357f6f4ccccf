/*
 * Turns a ResultBaseJson post result into an event whose validity is whether its status string
 * equals "ok".
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class FirmwarePostEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected ResultBaseJson status;

    // Constructor
    // --------------------

    public FirmwarePostEvent(ResultBaseJson status) {
        this.status = status;
        // The status object itself must be non-null here; any status text other than "ok",
        // including null, takes this branch, and "ok".equals avoids throwing on a null text.
        if (!"ok".equals(this.status.getStatus())) {
            // Reads the error object without a check, so a non-ok result with no error attached
            // throws here.
            this.setErrorCode(status.getError().getCode());
        }
    }

    // Setters & Getters
    // --------------------

    public ResultBaseJson getStatus() {
        return status;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        return "ok".equals(status.getStatus());
    }
}
