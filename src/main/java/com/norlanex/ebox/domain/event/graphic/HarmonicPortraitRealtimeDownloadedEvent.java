/*
 * Realtime harmonic event that adds a table dataset alongside the graph dataset it hands to its
 * parent.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.ChartDataset;

public class HarmonicPortraitRealtimeDownloadedEvent extends HarmonicRealtimeDownloadedEvent {
    private ChartDataset graphData2;
    private ChartDataset tableDataset;

    /**
     * The graph dataset goes both to the parent and to graphData2, and the getGraphData override
     * and isValid read graphData2; tableDataset plays no part in validity, so a null table still
     * passes.
     */
    public HarmonicPortraitRealtimeDownloadedEvent(ChartDataset graphData, ChartDataset tableDataset) {
        super(graphData);
        this.graphData2 = graphData;
        this.tableDataset = tableDataset;
    }

    @Override
    public ChartDataset getGraphData() {
        return graphData2;
    }

    public ChartDataset getTableDataset() {
        return tableDataset;
    }

    @Override
    public boolean isValid() {
        return graphData2 != null
                && graphData2.size() > 0;
    }
}
