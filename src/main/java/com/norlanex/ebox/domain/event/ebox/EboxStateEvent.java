/*
 * Event describing the result of a state request, in one of three forms: a state with version info
 * from the three-argument constructor, or a cancelled or failed request from the two static
 * factories. Setters let callers fill the remaining fields afterwards, such as errorMessage.
 * isValid always returns true, so receivers tell the cases apart by the cancelled and error flags
 * rather than by validity.
 */
package com.norlanex.ebox.domain.event.ebox;

import com.norlanex.ebox.controller.initialization.EboxState;
import com.norlanex.ebox.domain.event.BaseEvent;

public class EboxStateEvent extends BaseEvent {

    private EboxState eboxState;
    private String newVersion;
    private boolean hasNewVersion;
    private boolean connectedThroughCM;
    private String errorMessage;
    private boolean cancelledRequestingState;
    private boolean errorRequestingState;

    public EboxStateEvent() {
    }

    /**
     * Only the cancelled flag is set; eboxState, newVersion and errorMessage stay null and the
     * other flags stay false.
     */
    public static EboxStateEvent createCancelledRequestingState() {
        EboxStateEvent eboxStateEvent = new EboxStateEvent();
        eboxStateEvent.setCancelledRequestingState(true);
        return eboxStateEvent;
    }

    /**
     * Sets the error flag and explicitly clears connectedThroughCM; errorMessage stays null unless
     * a caller sets it afterwards.
     */
    public static EboxStateEvent createErrorRequestingState() {
        EboxStateEvent eboxStateEvent = new EboxStateEvent();
        eboxStateEvent.setErrorRequestingState(true);
        eboxStateEvent.setConnectedThroughCM(false);
        return eboxStateEvent;
    }

    public boolean hasNewVersion() {
        return hasNewVersion;
    }

    public boolean isCancelledRequestingState() {
        return cancelledRequestingState;
    }

    public boolean isConnectedThroughCM() {
        return connectedThroughCM;
    }

    public boolean isErrorRequestingState() {
        return errorRequestingState;
    }

    public EboxState getEboxState() {
        return eboxState;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setCancelledRequestingState(boolean cancelledRequestingState) {
        this.cancelledRequestingState = cancelledRequestingState;
    }

    public void setConnectedThroughCM(boolean connectedThroughCM) {
        this.connectedThroughCM = connectedThroughCM;
    }

    public void setEboxState(EboxState eboxState) {
        this.eboxState = eboxState;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorRequestingState(boolean errorRequestingState) {
        this.errorRequestingState = errorRequestingState;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    /**
     * Leaves connectedThroughCM, errorMessage and both request flags at their defaults of false or
     * null.
     */
    public EboxStateEvent(EboxState eboxState, boolean hasNewVersion, String newVersion) {
        this.eboxState = eboxState;
        this.hasNewVersion = hasNewVersion;
        this.newVersion = newVersion;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
