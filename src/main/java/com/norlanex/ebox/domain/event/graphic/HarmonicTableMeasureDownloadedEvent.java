/*
 * Subtype of HarmonicMeasureDownloadedEvent that adds nothing, so receivers can tell table results
 * apart by type alone.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.ChartDataset;

import java.util.List;

public class HarmonicTableMeasureDownloadedEvent extends HarmonicMeasureDownloadedEvent {

    public HarmonicTableMeasureDownloadedEvent(List<ChartDataset> graphData) {
        super(graphData);
    }

}
