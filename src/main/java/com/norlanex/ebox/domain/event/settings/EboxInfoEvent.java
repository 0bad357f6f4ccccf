/*
 * Pairs a FirmwareEboxJson with an EBoxInfoJson in one event; both are given to the constructor
 * and either can be replaced afterwards through its setter.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.EBoxInfoJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.FirmwareEboxJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class EboxInfoEvent extends BaseEvent {

    // Attributes
    // --------------------

    FirmwareEboxJson firmwareEboxJson;
    /**
     * Both fields are package-private rather than private, so classes in the same package can read
     * or write them directly, bypassing the getters and setters.
     */
    EBoxInfoJson eBoxInfoJson;

    // Constructor
    // --------------------

    public EboxInfoEvent(FirmwareEboxJson firmwareEboxJson,EBoxInfoJson eBoxInfoJson) {
        this.firmwareEboxJson = firmwareEboxJson;
        this.eBoxInfoJson = eBoxInfoJson;
    }

    // Getters & Setters
    // --------------------

    public EBoxInfoJson getEBoxInfoJson() {
        return eBoxInfoJson;
    }

    public FirmwareEboxJson getFirmwareEboxJson() { return firmwareEboxJson; }

    public void setEBoxInfoJson(EBoxInfoJson eBoxInfoJson) {this.eBoxInfoJson = eBoxInfoJson;}

    public void setFirmwareEboxJson(FirmwareEboxJson firmwareEboxJson) {this.firmwareEboxJson = firmwareEboxJson;}
    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        // Neither part is checked, so the event is valid even when one or both are null.
        return true;
    }
}
