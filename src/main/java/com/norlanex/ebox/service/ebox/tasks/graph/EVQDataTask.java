/*
 * Fetches EVQ data for the current measure using the EVQ filter stored with that measure, and
 * wraps the repository's result in an EVQDataEvent.
 */
package com.norlanex.ebox.service.ebox.tasks.graph;

import common.shared.support.helpers.SharedHelpers;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.EVQDataEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class EVQDataTask extends EBOXTask {

    @Override
    protected BaseEvent buildEvent(ChartDataManager repository) {
        MeasureInfo currentMeasure = SharedHelpers.currentMeasure();
        // The filter is loaded on every run, so changes to the measure's EVQ filter apply to the
        // next request.
        FilterInfo filterInfo = currentMeasure.loadFilterInfo(ChartType.EVQ);
        return new EVQDataEvent(repository.getEvqData(currentMeasure, filterInfo));
    }

}
