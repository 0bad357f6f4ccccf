/*
 * One page fetch for the RMS graph: the filter with its offset bounds, the measure it reads from,
 * the listener, and an optional visible window that RequestDataTask applies after loading.
 */
package com.norlanex.ebox.controller.graph.rms;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.repository.ChartDataManager;

public class RequestData {
    public RMSGraphFilterInfoWithoutEvents filterInfo;
    public RMSGraphDataLoaderListener listener;
    public Integer rangeStart = null;
    public Integer rangeEnd = null;
    private MeasureInfo measure;

    public RequestData (MeasureInfo measure) {
        this.measure = measure;
    }

    public GraphicMeasure loadGraphicMeasure () {
        ChartDataManager chartDataManager = ServiceLocator.getServiceLocator().getChartDataManagerService();

        // Negative bounds come from backward requests near zero and are clamped to 0.
        if (filterInfo.getOffset() < 0) {
            filterInfo.setOffsetAndSendEvent(0l);
        }

        if (filterInfo.getOffsetEnd() < 0) {
            filterInfo.setOffsetEnd(0l);
        }

        // An empty span yields null, which RequestDataTask skips. For example, with the loaded
        // start at 1 the backward request -299..0 becomes 0..0.
        if (!filterInfo.getOffset().equals(filterInfo.getOffsetEnd())) {
            return chartDataManager.getRmsGraphMeasure(measure, filterInfo, false);
        }

        return null;

    }

}
