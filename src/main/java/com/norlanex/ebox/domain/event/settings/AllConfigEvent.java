/*
 * Gathers five configuration parts (measure config, inputs, installation, installation measures
 * and alarms) into one event that is filled through setters after construction, not through the
 * constructor. Every part starts as null, so a getter read before its setter has run returns null.
 * Validity is not derived from the parts at all: isValid reports only a separate flag, which
 * starts true and changes only through setValid.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmsJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InputJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationMeasureJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.MeasureConfigJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class AllConfigEvent extends BaseEvent {

    // Attributes
    // --------------------

    private MeasureConfigJson measureConfigJson;
    private InputJson inputJson;
    private InstallationJson installationJson;
    private InstallationMeasureJson installationMeasureJson;
    private AlarmsJson alarmsJson;

    /**
     * Independent of the five parts; an event with every part still null reports valid unless
     * setValid(false) was called.
     */
    private boolean valid;

    // Constructor
    // --------------------

    public AllConfigEvent() {
        // Starting true means a partly filled event is accepted by default; a producer has to
        // clear the flag explicitly to mark it unusable.
        this.valid = true;
    }



    // Getters & Setters
    // --------------------

    public AlarmsJson getAlarmsJson() {
        return alarmsJson;
    }

    public InputJson getInputJson() {
        return inputJson;
    }

    public InstallationJson getInstallationJson() {
        return installationJson;
    }

    public InstallationMeasureJson getInstallationMeasureJson() {
        return installationMeasureJson;
    }

    public MeasureConfigJson getMeasureConfigJson() {
        return measureConfigJson;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        return valid;
    }

    public void setAlarmsJson(AlarmsJson alarmsJson) {
        this.alarmsJson = alarmsJson;
    }

    public void setInputJson(InputJson inputJson) {
        this.inputJson = inputJson;
    }

    public void setInstallationJson(InstallationJson installationJson) {
        this.installationJson = installationJson;
    }

    public void setInstallationMeasureJson(InstallationMeasureJson installationMeasureJson) {
        this.installationMeasureJson = installationMeasureJson;
    }

    public void setMeasureConfigJson(MeasureConfigJson measureConfigJson) {
        this.measureConfigJson = measureConfigJson;
    }

    /**
     * The only way to change the result of isValid; setting a part to null or back does not touch
     * this flag.
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
