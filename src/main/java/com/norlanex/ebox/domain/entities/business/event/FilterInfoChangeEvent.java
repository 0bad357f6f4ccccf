/*
 * Event that tells listeners which chart type's filter changed and what kind of change it was, as
 * a FilterInfo.ChangeType.
 */
package com.norlanex.ebox.domain.entities.business.event;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.event.BaseEvent;

public class FilterInfoChangeEvent extends BaseEvent {
    protected FilterInfo.ChangeType changeType;
    protected ChartType chartType;

    public FilterInfoChangeEvent(ChartType chartType, FilterInfo.ChangeType changeType) {
        this.changeType = changeType;
        this.chartType = chartType;
    }

    public FilterInfo.ChangeType getChangeType() {
        return changeType;
    }

    public ChartType getChartType() {
        return chartType;
    }

    @Override
    public boolean isValid() {
        // No condition is checked; every instance reports itself valid.
        return true;
    }
}
