/*
 * Contract for the chart filter controllers: load filters, build views into a ScrollView container
 * with a FilterViewHelper, track and reset the user's selection, and apply it to a GraphFilter.
 * Each controller also reports its chart type and title resource; in the controllers shown,
 * buildView reads the current selection and applyFilters publishes the graph filter globally.
 */
package com.norlanex.ebox.controller.filter;

import android.widget.ScrollView;

import com.norlanex.ebox.EboxApplication;
import com.norlanex.ebox.customviews.filterview.FilterViewHelper;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;

import java.util.List;

public interface FilterController {

    void loadFilters(EboxApplication app, Filters filter);

    void applyFilters();

    GraphFilter getGraphFilter();

    List<Filters> getCurrentFilterSelection();

    void setContainer(ScrollView container);

    boolean hasSelection();

    void setHelper(FilterViewHelper helper);

    void clearView();

    void buildView();

    void resetSelection();

    void setFilterTitle(String title);

    void selectFilter(String filterId);

    ChartType getChartType();

    int getMainTitle();

    void setGraphFilter(GraphFilter graphFilter);

    List<Filters> getSelectedFilter();
}
