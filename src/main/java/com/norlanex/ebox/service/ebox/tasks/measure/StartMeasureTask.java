/*
 * Sends a start request for the measure given at construction. If the result is invalid, it
 * returns an error event. Otherwise it waits three seconds and then returns the measure list read
 * back from the data manager.
 */
package com.norlanex.ebox.service.ebox.tasks.measure;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.StartMeasureJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.measure.MeasureListEvent;
import com.norlanex.ebox.domain.event.settings.ErrorSaveSettingEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class StartMeasureTask extends EBOXTask {

    protected StartMeasureJson startMeasureJson;

    public StartMeasureTask(StartMeasureJson startMeasureJson) {
        this.startMeasureJson = startMeasureJson;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) throws InterruptedException {
        ResultBaseJson resultBaseJson = chartDataManager.startMeasure(startMeasureJson);
        if(!resultBaseJson.isValid()){
            return new ErrorSaveSettingEvent(resultBaseJson.getError() );
        }
        // The fixed 3000 ms pause blocks the worker thread; an interrupt during it ends buildEvent
        // with InterruptedException, and no event is built.
        Thread.sleep(3000);
        return new MeasureListEvent(chartDataManager.getMeasureList());
    }
}
