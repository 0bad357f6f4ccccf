/*
 * Requests harmonic measures for the current measure with the filter passed in and wraps them in a
 * table download event.
 */
package com.norlanex.ebox.service.ebox.tasks.graph;

import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.HarmonicTableMeasureDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public class HarmonicTableMeasureTask extends GraphicMeasureTask {


    /**
     * Takes the application info first and the filter second, and swaps them for the base
     * constructor.
     */
    public HarmonicTableMeasureTask(GlobalApplicationInfo globalInfo, FilterInfo filterInfo) {
        super(filterInfo, globalInfo);
    }


    @Override
    protected BaseEvent buildEvent(ChartDataManager repository) {
        return new HarmonicTableMeasureDownloadedEvent(repository.getHarmonicMeasures(globalInfo.getCurrentMeasure(), filterInfo, true));
    }
}
