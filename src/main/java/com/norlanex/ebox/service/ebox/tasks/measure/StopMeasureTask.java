/*
 * Sends a stop request for the measure given at construction. If the result is invalid, it returns
 * an error event. Otherwise it waits five seconds and then returns a freshly read measure list.
 */
package com.norlanex.ebox.service.ebox.tasks.measure;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.StopMeasureJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.measure.MeasureListEvent;
import com.norlanex.ebox.domain.event.settings.ErrorSaveSettingEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class StopMeasureTask extends EBOXTask {

    protected StopMeasureJson stopMeasureJson;

    public StopMeasureTask(StopMeasureJson stopMeasureJson) {
        this.stopMeasureJson = stopMeasureJson;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) throws InterruptedException {
        ResultBaseJson resultBaseJson = chartDataManager.stopMeasure(stopMeasureJson);
        if(!resultBaseJson.isValid()){
            return new ErrorSaveSettingEvent(resultBaseJson.getError() );
        }
        // The 5000 ms pause blocks the calling thread; an interrupt during it throws
        // InterruptedException out of buildEvent before the list is read.
        Thread.sleep(5000);
        return new MeasureListEvent(chartDataManager.getMeasureList());
    }
}
