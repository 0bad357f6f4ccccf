/*
 * Subtype of RMSMeasureDownloadedEvent that adds nothing, so its data, getter and always-true
 * isValid all come from the parent.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;

public class RMSGraphTableMeasureDownloadedEvent extends RMSMeasureDownloadedEvent {
    public RMSGraphTableMeasureDownloadedEvent(GraphicMeasure graphData) {
        super(graphData);
    }
}
