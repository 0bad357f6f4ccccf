/*
 * Event carrying one waveform chart dataset that, unlike the other dataset events, can be replaced
 * after construction through setChartData.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.event.BaseEvent;

public class WaveformChartDataDownloadedEvent extends BaseEvent {

    private ChartDataset graphData;

    public WaveformChartDataDownloadedEvent(ChartDataset graphData) {
        this.graphData = graphData;
    }

    public ChartDataset getGraphData() {
        return graphData;
    }

    /**
     * Checks whatever dataset was set last, so replacing it with null or an empty dataset makes
     * the event invalid.
     */
    @Override
    public boolean isValid() {
        return graphData != null
                && graphData.size() > 0;
    }

    public void setChartData(ChartDataset graphData) {
        this.graphData = graphData;
    }
}
