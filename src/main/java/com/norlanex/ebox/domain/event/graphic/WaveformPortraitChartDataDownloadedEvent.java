/*
 * Waveform chart event that adds a table dataset stored alongside the chart dataset kept by its
 * parent.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.ChartDataset;

public class WaveformPortraitChartDataDownloadedEvent extends WaveformChartDataDownloadedEvent {

    private ChartDataset chartTableData;

    public WaveformPortraitChartDataDownloadedEvent(ChartDataset graphData, ChartDataset chartTableData) {
        super(graphData);
        setChartData(graphData);
        this.chartTableData = chartTableData;
    }

    public ChartDataset getChartTableData() {
        return chartTableData;
    }

    /**
     * Valid only when both the table and the chart dataset are non-null and non-empty; the table
     * is checked first, so a missing table short-circuits before the parent check.
     */
    @Override
    public boolean isValid() {
        return getChartTableData() != null && getChartTableData().size() > 0 && super.isValid();
    }
}
