/*
 * Reports a failed settings save in one of two ways: from an ErrorEntity, whose code goes to the
 * inherited setErrorCode, or from an int errorStringId.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ErrorEntity;
import com.norlanex.ebox.domain.event.BaseEvent;

public class ErrorSaveSettingEvent extends BaseEvent {

    // Attributes
    // --------------------

    private int errorStringId;
    /**
     * Optional extra values; null unless setInformation is called, and the array is kept by
     * reference rather than copied.
     */
    private double information[];

    public ErrorSaveSettingEvent(ErrorEntity error) {
        super();

        // The entity is dereferenced without a check, so a null ErrorEntity throws a
        // NullPointerException; errorStringId stays 0 on this path.
        setErrorCode(error.getCode());
    }

    // Getters & Setters
    // --------------------

    public int getErrorStringId() {
        return errorStringId;
    }

    public double[] getInformation() {
        return information;
    }


    // Setters
    // --------------------

    public void setInformation(double[] information) {
        this.information = information;
    }

    public ErrorSaveSettingEvent(int errorStringId) {
        this.errorStringId = errorStringId;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        return true;
    }
}
