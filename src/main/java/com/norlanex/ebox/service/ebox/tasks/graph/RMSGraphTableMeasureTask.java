/*
 * Requests RMS graph measures for the current measure and wraps them in a table download event.
 */
package com.norlanex.ebox.service.ebox.tasks.graph;

import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.RMSGraphTableMeasureDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public class RMSGraphTableMeasureTask extends GraphicMeasureTask {

    /**
     * Both fields start null, so filterInfo and globalInfo must be assigned, with filterInfo an
     * RMSGraphFilterInfo, before buildEvent runs.
     */
    protected RMSGraphTableMeasureTask() {
        super( null, null);
    }

    @Override
    protected BaseEvent buildEvent( ChartDataManager repository) {
        return new RMSGraphTableMeasureDownloadedEvent( repository.getRmsGraphMeasure( globalInfo.getCurrentMeasure(), (RMSGraphFilterInfo) filterInfo, true));
    }

}
