/*
 * Fetches the current measure list from the data manager and wraps it in a MeasureListEvent, with
 * no input and no error branch.
 */
package com.norlanex.ebox.service.ebox.tasks.measure;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.measure.MeasureListEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class MeasureListTask extends EBOXTask {
    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        return new MeasureListEvent(chartDataManager.getMeasureList());
    }
}
