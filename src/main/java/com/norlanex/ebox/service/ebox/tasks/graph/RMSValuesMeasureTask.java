/*
 * Requests RMS values for the current measure using the stored RMS values filter and returns them
 * in a download event; when the returned measure is not valid, the event also carries that
 * measure's error code.
 */
package com.norlanex.ebox.service.ebox.tasks.graph;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.RMSValuesMeasureDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public class RMSValuesMeasureTask extends GraphicMeasureTask {

    public RMSValuesMeasureTask(GlobalApplicationInfo info) {
        // The filter is read once at construction, so filter changes apply only to tasks created
        // later.
        super(info.loadFilterInfo(ChartType.RMS_VALUES), info);
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager repository) {
        GraphicMeasure measure = repository.getRmsValuesMeasure(globalInfo.getCurrentMeasure(), filterInfo, true);
        RMSValuesMeasureDownloadedEvent event = new RMSValuesMeasureDownloadedEvent(measure);

        measure.isValid();
        measure.getStatus();
        // Valid measures leave the event's error code unset.
        if(!measure.isValid()){
            event.setErrorCode(measure.getError().getCode());
        }

        return event;
    }


}
