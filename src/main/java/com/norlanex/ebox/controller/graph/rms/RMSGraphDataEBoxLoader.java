/*
 * Loads more RMS graph points as the user scrolls by comparing the displayed x range with the
 * range already loaded on the controller's x axis. requestMissingRanges builds up to two page
 * requests, one past the loaded end and one before the loaded start. If any request is built, the
 * listener is told loading started and a RequestDataTask holding the requests is posted on
 * EboxEventBus. That task later hands the loaded pages to the graph controller.
 */
package com.norlanex.ebox.controller.graph.rms;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.RMSGraphController;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.rentavan.charts.NumberRange;

import java.util.ArrayList;
import java.util.List;

public class RMSGraphDataEBoxLoader {

    /**
     * Distance in x offsets: a view within this margin of a loaded edge triggers a fetch, and each
     * fetch spans margin + 1 offsets.
     */
    private Long rangeMargin = 299L;
    private GlobalApplicationInfo globalApplicationInfo;
    private RMSGraphController graphController;
    private RMSGraphDataLoaderListener listener;

    public RMSGraphDataEBoxLoader(RMSGraphController graphController, GlobalApplicationInfo globalApplicationInfo, RMSGraphDataLoaderListener listener) {
        this.graphController = graphController;
        this.globalApplicationInfo = globalApplicationInfo;
        this.listener = listener;
    }

    /* Function to request new points when the user is scrolling and new data is required.
       Nothing is requested when the needed data is already loaded.
    */
    public void requestMissingRanges (NumberRange range) {

        NumberRange dataRange = (NumberRange) graphController.getxAxis().getDataRange();

        MeasureInfo measureCurrent = getGlobalApplicationInfo().getCurrentMeasure();
        measureCurrent = getGlobalApplicationInfo().getCurrentMeasure();
        MeasureInfo measure = measureCurrent;
        // Last offset of the whole measure at the RMS filter's current granularity; forward
        // requests are clamped to it.
        Long maxOffset = measure.calculateMaxOffset(measure.loadFilterInfo(ChartType.RMS_GRAPH).getGranularity());

        String rangeStr = "Total Displayed Range: " + range;
        String dataRangeStr = "Total Loaded Range: " + dataRange;
        String wholeFileRange = "Total Range: [0.." + maxOffset+"]";
        List<RequestData> requests = new ArrayList<RequestData>();
        Long valMaxOffset = getGlobalApplicationInfo().getCurrentMeasure().calculateMaxOffset(getGlobalApplicationInfo().getCurrentMeasure().loadFilterInfo(ChartType.RMS_GRAPH).getGranularity());

        // A forward fetch happens only while neither range has reached the end of the measure and
        // the displayed end is within the margin of the loaded end. Example: loaded 0..2000,
        // displayed 1800..1900, end 10000: 1900 + 299 = 2199 > 2000, so offsets 2001..2300 are
        // requested.
        if (range.getMaximum().doubleValue() < valMaxOffset && dataRange.getMaximum().doubleValue() < valMaxOffset && range.getMaximum().doubleValue() + rangeMargin > dataRange.getMaximum().doubleValue()) {
            RMSGraphFilterInfoWithoutEvents newFilter = new RMSGraphFilterInfoWithoutEvents(ChartType.RMS_GRAPH);
            newFilter.setOffset(dataRange.getMaximum().longValue()+1);
            newFilter.setOffsetEnd(dataRange.getMaximum().longValue() + rangeMargin + 1);

            GRANULARITY g = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure().loadFilterInfo(ChartType.RMS_GRAPH).getGranularity();
            long maxOffsetForGranularity = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure().calculateMaxOffset(g);
            if (maxOffsetForGranularity <= newFilter.getOffsetEnd()) {
                newFilter.setOffsetEnd(maxOffsetForGranularity);
            }


            RequestData request = new RequestData(getGlobalApplicationInfo().getCurrentMeasure());
            // Only when the loaded span exceeds five margins (1495) does the request also carry a
            // window of the first 600 loaded offsets, applied after the new measure is set; with
            // 0..2000 that is 0..599.
            if (dataRange.getMaximum() - dataRange.getMinimum() > rangeMargin*5) {
                request.rangeStart = dataRange.getMinimum().intValue();
                request.rangeEnd = dataRange.getMinimum().intValue() + ((int) (rangeMargin * 2 + 1));
            }

            // Variables and granularity are copied from the global RMS filter so the page matches
            // the current chart settings.
            newFilter.setVariables(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_GRAPH).getVariables());
            newFilter.setGranularity(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_GRAPH).getGranularity());

            request.filterInfo = newFilter;
            request.listener = listener;
            requests.add(request);
        }

        // Displayed start minus the margin, floored at 0 so views near the beginning never need
        // negative offsets.
        Long minimumWithMarginAtZero = range.getMinimum().longValue() - rangeMargin;
        if (minimumWithMarginAtZero < 0) {
            minimumWithMarginAtZero = 0l;
        }

        // Example: loaded 500..2500, displayed 600..700: 600 - 299 = 301 < 500, so offsets
        // 200..499 are requested. A forward and a backward request can both be built in one call.
        if (minimumWithMarginAtZero < dataRange.getMinimum().doubleValue()) {
            RMSGraphFilterInfoWithoutEvents newFilter = new RMSGraphFilterInfoWithoutEvents(ChartType.RMS_GRAPH);
            // This start can be negative; RequestData.loadGraphicMeasure clamps it to 0.
            newFilter.setOffset(dataRange.getMinimum().longValue() - rangeMargin - 1);
            newFilter.setOffsetEnd(dataRange.getMinimum().longValue() - 1);

            RequestData request = new RequestData(getGlobalApplicationInfo().getCurrentMeasure());
            // Mirrors the forward case using the last loaded offsets, giving 1901..2500 in the
            // example above.
            if (dataRange.getMaximum() - dataRange.getMinimum() > rangeMargin*5) {
                request.rangeStart = dataRange.getMaximum().intValue() - ((int) (rangeMargin * 2 + 1));
                request.rangeEnd = dataRange.getMaximum().intValue();
            }

            newFilter.setVariables(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_GRAPH).getVariables());
            newFilter.setGranularity(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_GRAPH).getGranularity());

            request.filterInfo = newFilter;
            request.listener = listener;
            requests.add(request);
        }

        // When both edges are covered nothing is posted and onLoadingStarted is not fired.
        if (requests.size() > 0) {
            listener.onLoadingStarted();
            RequestDataTask task = new RequestDataTask (listener, this);
            task.withRequests(requests);
            EboxEventBus.postEvent(new EBOXEvent(task));
        }
    }

    public RMSGraphController getGraphController() {
        return graphController;
    }

    public GlobalApplicationInfo getGlobalApplicationInfo() {
        return globalApplicationInfo;
    }
}
