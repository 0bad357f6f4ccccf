/*
 * Builds the event for one RMS graph download. It reads the RMS filter from the global application
 * info and the measure from FilterRepository, then sizes the requested offset window from the
 * measure's granularity. Finally it wraps the data that chartDataManager returns for that window,
 * with the task's progress flag, in an RMSMeasureDownloadedEvent.
 */
package com.norlanex.ebox.service.pulse.event.recording;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.RMSMeasureDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;

public class RMSMeasureEBOXTask extends PulseEventTask {
    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        GlobalApplicationInfo gai = ServiceLocator.getServiceLocator().getGlobalApplicationInfo();
        ChartType chartType = ChartType.RMS_GRAPH;
        RMSGraphFilterInfo info = (RMSGraphFilterInfo) gai.loadFilterInfo(chartType);
        MeasureInfo measureInfo = FilterRepository.getMeasureInfo();
        // The range bound comes from the granularity of the measure's own RMS filter, not from
        // info.
        long maxOffset = measureInfo.calculateMaxOffset(measureInfo.loadFilterInfo(chartType).getGranularity());
        // Short range: show it whole from the start; otherwise a 300-step window from the current offset
        if (maxOffset < 60L) {
            info.setOffsetEnd(maxOffset);
            info.setOffsetAndSendEvent(0L);
        } else {
            // The start is the measure's filter offset and the end is inclusive: an offset of 100
            // gives an end of 399, which is 300 points.
            info.setOffsetEnd(measureInfo.loadFilterInfo(chartType).getOffset() + 299L);
        }

        return new RMSMeasureDownloadedEvent(chartDataManager.getRmsGraphMeasure(measureInfo, info, this.getShowProgress()));
    }
}
