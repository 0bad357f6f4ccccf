/*
 * Requests waveform measures for the current measure using the stored waveform filter and wraps
 * them in a download event.
 */
package com.norlanex.ebox.service.ebox.tasks.graph;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.WaveformMeasureDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public class WaveformMeasureTask extends GraphicMeasureTask {


    public WaveformMeasureTask(GlobalApplicationInfo info) {
        // The waveform filter is read once here, so later filter changes apply only to tasks
        // created afterwards.
        super(info.loadFilterInfo(ChartType.WAVEFORM), info);

    }

    @Override
    protected BaseEvent buildEvent( ChartDataManager repository) {


        return new WaveformMeasureDownloadedEvent(repository.getWaveformMeasures(globalInfo.getCurrentMeasure(), filterInfo, true));
    }
}
