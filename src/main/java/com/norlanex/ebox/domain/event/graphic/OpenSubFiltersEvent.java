/*
 * Event that carries Filters, a ChartType and a title string, all set once in the constructor and
 * read back through getters.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.event.BaseEvent;

public class OpenSubFiltersEvent extends BaseEvent {

    private Filters filters;
    private ChartType chartType;
    private String title;

    public OpenSubFiltersEvent(Filters filters, ChartType chartType, String title) {
        this.filters = filters;
        this.chartType = chartType;
        this.title = title;
    }

    public ChartType getChartType() {
        return chartType;
    }

    public Filters getFilters() {
        return filters;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only filters is checked: a null chartType or title still yields a valid event.
     */
    @Override
    public boolean isValid() {
        return filters != null;
    }

}
