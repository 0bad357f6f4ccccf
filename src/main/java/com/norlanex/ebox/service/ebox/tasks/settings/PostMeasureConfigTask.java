/*
 * Sends a measure configuration to ChartDataManager and turns the reply into an event. The
 * constructor puts the caller's measure into a new PostMeasureConfigJson. buildEvent posts that
 * object and returns either a settings-saved event or an error event.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostMeasureConfigJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.SavedSettingsEvent;
import com.norlanex.ebox.domain.event.settings.ErrorSaveSettingEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class PostMeasureConfigTask extends EBOXTask {
    protected PostMeasureConfigJson measureConfig;

    public PostMeasureConfigTask(PostMeasureConfigJson measureConfig)
    {
        // Only the measure is carried into the new object, so any other fields set on the passed
        // argument are not sent. A null argument throws NullPointerException here.
        this.measureConfig = new PostMeasureConfigJson();
        this.measureConfig.setMeasure(measureConfig.getMeasure());
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {

        ResultBaseJson result = chartDataManager.postMeasureConfig(this.measureConfig);

        // An invalid result yields ErrorSaveSettingEvent carrying the result's error. A valid one
        // yields a plain SavedSettingsEvent.
        if (!result.isValid())
        {
            return new ErrorSaveSettingEvent(result.getError());
        }
        else {
            return new SavedSettingsEvent();
        }
    }
}
