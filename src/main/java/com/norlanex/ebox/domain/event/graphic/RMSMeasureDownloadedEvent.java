/*
 * Event carrying one GraphicMeasure; the field is protected so subclasses share it, and isValid
 * returns true without examining the measure, even when it is null.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.domain.event.BaseEvent;

public class RMSMeasureDownloadedEvent extends BaseEvent {

    protected GraphicMeasure graphData;

    public RMSMeasureDownloadedEvent(GraphicMeasure graphData) {
        this.graphData = graphData;
    }

    public GraphicMeasure getGraphData() {
        return graphData;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
