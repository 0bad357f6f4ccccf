/*
 * Requests RMS graph measures for the current measure with the RMS graph filter and wraps them in
 * a download event.
 */
package com.norlanex.ebox.service.ebox.tasks.graph;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.RMSMeasureDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public class RMSGraphMeasureTask  extends GraphicMeasureTask {

    public RMSGraphMeasureTask(GlobalApplicationInfo info) {
        super(info.loadFilterInfo(ChartType.RMS_GRAPH), info);
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager repository) {
        // The cast needs loadFilterInfo for RMS_GRAPH to have returned an RMSGraphFilterInfo; any
        // other type throws ClassCastException here.
        return new RMSMeasureDownloadedEvent( repository.getRmsGraphMeasure(globalInfo.getCurrentMeasure(), (RMSGraphFilterInfo) filterInfo, true));
    }
}
