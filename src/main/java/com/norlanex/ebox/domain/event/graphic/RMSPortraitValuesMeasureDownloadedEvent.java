/*
 * Event carrying one GraphicMeasure whose validity depends on the measure reporting no error.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.domain.event.BaseEvent;

public class RMSPortraitValuesMeasureDownloadedEvent extends BaseEvent {

    private GraphicMeasure graphData;

    public RMSPortraitValuesMeasureDownloadedEvent(GraphicMeasure graphData) {
        this.graphData = graphData;
    }

    public GraphicMeasure getGraphData() {
        return graphData;
    }

    /**
     * Calls getError on the measure directly, so the event must hold a non-null measure before
     * isValid is called.
     */
    @Override
    public boolean isValid() {
        return graphData.getError() == null;
    }
}
