/*
 * Requests RMS values for the portrait view, using a filter built fresh from the portrait RMS
 * variable list rather than one stored with the measure. Its granularity comes from the current
 * measure's granularity entry, and an invalid response puts the error code on the event.
 */
package com.norlanex.ebox.service.ebox.tasks.graph;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.RMSPortraitValuesMeasureDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.util.VariablesUtils;

public class RMSPortraitValuesMeasureTask extends GraphicMeasureTask {
    public RMSPortraitValuesMeasureTask(GlobalApplicationInfo info) {
        super(new FilterInfo(ChartType.RMS_PORTRAIT_VALUES, VariablesUtils.getEboxPortraitRMSValuesVariableInfos()), info);
        // The stored z510B entry must be an Integer and is one higher than the id passed to
        // GRANULARITY.fromID; a stored 3, for example, selects id 2. A missing entry throws
        // NullPointerException.
        filterInfo.setGranularity( GRANULARITY.fromID(((Integer) info.getCurrentMeasure().getGranularity().get("z510B")).intValue() - 1));
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager repository) {
        GraphicMeasure measure = repository.getRmsValuesMeasure(globalInfo.getCurrentMeasure(), filterInfo, true);
        RMSPortraitValuesMeasureDownloadedEvent event = new RMSPortraitValuesMeasureDownloadedEvent(measure);

        measure.isValid();
        measure.getStatus();
        // The event is built first and only gets an error code, taken from the measure's error,
        // when the measure is not valid.
        if (!measure.isValid()) {
            event.setErrorCode(measure.getError().getCode());
        }

        return event;
    }
}
