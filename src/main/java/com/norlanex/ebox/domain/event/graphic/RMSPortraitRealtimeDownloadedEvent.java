/*
 * Event pairing a realtime RMS graph dataset with a table dataset, both held as passed to the
 * constructor.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.event.BaseEvent;

public class RMSPortraitRealtimeDownloadedEvent extends BaseEvent {

    private ChartDataset graphData;
    private ChartDataset tableData;

    public RMSPortraitRealtimeDownloadedEvent(ChartDataset graphData, ChartDataset tableData) {
        this.graphData = graphData;
        this.tableData = tableData;
    }

    public ChartDataset getGraphData() {
        return graphData;
    }

    public ChartDataset getTableData() {
        return tableData;
    }

    /**
     * Validity rests on the graph dataset alone, which must be non-null and non-empty; tableData
     * may be null or empty without changing the result.
     */
    @Override
    public boolean isValid() {
        return graphData != null
                && graphData.size() > 0;
    }

}
