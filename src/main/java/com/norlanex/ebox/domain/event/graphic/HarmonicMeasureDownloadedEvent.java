/*
 * Event carrying a list of chart datasets for harmonic measurements; isValid accepts it only when
 * the list is non-null and holds at least one dataset, without inspecting the datasets themselves.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.event.BaseEvent;

import java.util.List;

public class HarmonicMeasureDownloadedEvent extends BaseEvent {

    private List<ChartDataset> graphData;

    public HarmonicMeasureDownloadedEvent(List<ChartDataset> graphData) {
        this.graphData = graphData;
    }

    public List<ChartDataset> getGraphData() {
        return graphData;
    }

    @Override
    public boolean isValid() {
        return graphData != null
                && graphData.size() > 0;
    }
}
