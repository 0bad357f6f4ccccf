/*
 * Event carrying one realtime RMS chart dataset; it is valid only when the dataset is non-null and
 * its size() is greater than zero.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.event.BaseEvent;

public class RMSRealtimeDownloadedEvent extends BaseEvent {

    private ChartDataset graphData;

    public RMSRealtimeDownloadedEvent(ChartDataset graphData) {
        this.graphData = graphData;
    }

    public ChartDataset getGraphData() {
        return graphData;
    }

    @Override
    public boolean isValid() {
        return graphData != null
                && graphData.size() > 0;
    }
}
