/*
 * Requests harmonic measures for the current measure, using the harmonics filter, and wraps them
 * in a download event.
 */
package com.norlanex.ebox.service.ebox.tasks.graph;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.HarmonicMeasureDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public class HarmonicsMeasureTask extends GraphicMeasureTask  {

    public HarmonicsMeasureTask(GlobalApplicationInfo info) {
        // The harmonics filter is read once at construction, so later filter changes apply only to
        // tasks created afterwards.
        super(info.loadFilterInfo(ChartType.HARMONICS), info);
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager repository) {
        return new HarmonicMeasureDownloadedEvent( repository.getHarmonicMeasures(globalInfo.getCurrentMeasure(), filterInfo, true));
    }
}
