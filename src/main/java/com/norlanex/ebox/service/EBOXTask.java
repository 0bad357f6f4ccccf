/*
 * Base for background tasks that build an event from the ChartDataManager and post it on
 * EboxEventBus. run takes the manager from ServiceLocator, calls the subclass's buildEvent, and
 * posts the result unless it is null. createSettingsEvent and applySettingsResult turn a settings
 * result into either a SavedSettingsEvent or an ErrorSaveSettingEvent.
 */
package com.norlanex.ebox.service;

import android.util.Log;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.SavedSettingsEvent;
import com.norlanex.ebox.domain.event.settings.ErrorSaveSettingEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public abstract class EBOXTask extends TaskRunnable {
    protected abstract BaseEvent buildEvent(ChartDataManager chartDataManagerService) throws InterruptedException;

    protected BaseEvent createSettingsEvent(ResultBaseJson resultSettings) {
        BaseEvent event = new SavedSettingsEvent();

        return this.applySettingsResult(resultSettings, event);
    }

    protected BaseEvent applySettingsResult(ResultBaseJson resultSettings, BaseEvent event) {

        // The literal comes first, so a null status falls to the error branch instead of throwing.
        if ("ok".equals(resultSettings.getStatus())) {
            return event;
        }
        // Any status other than ok, such as null or error, replaces the given event with this
        // error event; code and information are copied only when present.
        ErrorSaveSettingEvent error = new ErrorSaveSettingEvent(R.string.error_save_settings);
        if (resultSettings.getError() != null) {
            error.setErrorCode(resultSettings.getError().getCode());

            if (resultSettings.getError().getInformation() != null)
                error.setInformation(resultSettings.getError().getInformation());
        }

        event = error;
        return event;
    }

    @Override
    public void run() {

        ChartDataManager manager = ServiceLocator.getServiceLocator().getChartDataManagerService();
        try {
            // An interrupted build is printed and nothing is posted; a null event means the
            // subclass chose to post nothing.
            BaseEvent event = buildEvent(manager);
            if (event != null) {
                String name = event.getClass().getName();
                boolean valid = event.isValid();
                EboxEventBus.postEvent(event);
            } else {
                Log.i("EBOXTask", "Skipping null event.");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

}
