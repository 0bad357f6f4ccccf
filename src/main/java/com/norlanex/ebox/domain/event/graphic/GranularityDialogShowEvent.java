/*
 * Event that carries an Android Dialog reference to its receiver, stored as passed; isValid
 * returns true regardless, so a null dialog is not rejected here.
 */
package com.norlanex.ebox.domain.event.graphic;

import android.app.Dialog;

import com.norlanex.ebox.domain.event.BaseEvent;

public class GranularityDialogShowEvent extends BaseEvent {
    private Dialog granularityDialog;

    public GranularityDialogShowEvent(Dialog granularityDialog) {
        this.granularityDialog = granularityDialog;
    }

    public Dialog getGranularityDialog() {
        return granularityDialog;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
