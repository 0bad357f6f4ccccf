/*
 * Gets the status of a measure by id, then replies with a fresh measure list if that result is
 * valid, or with an error event holding the result's error if not.
 */
package com.norlanex.ebox.service.ebox.tasks.measure;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.measure.MeasureListEvent;
import com.norlanex.ebox.domain.event.settings.ErrorSaveSettingEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class DeleteMeasureTask extends EBOXTask {
    private Long measureId;

    public DeleteMeasureTask(Long measureId) {
        this.measureId = measureId;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {

        ResultBaseJson resultBaseJson = chartDataManager.getMeasureStatus(measureId);
        // An invalid result returns early, so the measure list is only fetched after a valid
        // result.
        if(!resultBaseJson.isValid()){
            return new ErrorSaveSettingEvent(resultBaseJson.getError() );
        }
        return new MeasureListEvent(chartDataManager.getMeasureList());
    }
}
