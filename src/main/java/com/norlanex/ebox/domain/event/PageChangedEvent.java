/*
 * Event carrying the ChartType of the page now shown; isValid always returns true.
 */
package com.norlanex.ebox.domain.event;

import com.norlanex.ebox.domain.entities.ChartType;

public class PageChangedEvent extends BaseEvent
{
    /**
     * Package-private and set only through the constructor.
     */
    ChartType chartType;

    public PageChangedEvent(ChartType type)
    {
        this.chartType = type;
    }

    public ChartType getChartType()
    {
        return chartType;
    }

    @Override
    public boolean isValid()
    {
        return true;
    }
}
