/*
 * Builds the default filter state for the EVQ chart and turns the active filter choices into text.
 * createFilterInfo sets selection flags in place on the filters list inherited from GraphFilter
 * and attaches the EVQ variable defaults. It then hands itself to the resulting EVQFilterInfo, so
 * anything reading that info sees the same changed filter objects. getSelectedFilterText reads the
 * first two filters by position, so the list passed to the constructor must keep that order.
 */
package com.norlanex.ebox.domain.entities.filters.graph;

import android.content.Context;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXEVQVariableInfo;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.EVQFilterInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.FilterOptions;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;

import java.util.ArrayList;
import java.util.List;

public class EVQGraphFilter extends GraphFilter {


    public EVQGraphFilter(List<? extends Filters> filters) {
        super(filters);
    }

    @Override
    public FilterInfo createFilterInfo() {
        // The EVQ defaults come from getDefaultEVQVariableInfo, not from getDefaultVariableInfo,
        // which in this class returns an empty list.
        EVQFilterInfo filterinfo = new EVQFilterInfo(ChartType.EVQ);
        filterinfo.setEVQVariables(getDefaultEVQVariableInfo());
        for (Filters filter : filters) {
            // The "var_index" filter is selected in full: every element and every option. In any
            // other filter, only options labelled "filter_todos_fases" or "filter_todos_tipos" are
            // selected, together with their element. Nothing is deselected, so selections made
            // before this call survive.
            if (filter.getLabel().equals("var_index")) {
                for (FilterElem fElem : filter.getValues()) {
                    fElem.setSelected(true);
                    FilterOptions[] fOption = fElem.getOptions();
                    for (FilterOptions filterOptions : fOption) {
                        filterOptions.setSelected(true);
                    }
                }
            } else {
                for (FilterElem fElem : filter.getValues()) {
                    FilterOptions[] fOption = fElem.getOptions();
                    for (FilterOptions filterOptions : fOption) {
                        String label = filterOptions.getLabel();
                        if (label.equals("filter_todos_fases")
                                || label.equals("filter_todos_tipos")) {
                            fElem.setSelected(true);
                            filterOptions.setSelected(true);
                        }
                    }
                }
            }
        }
        filterinfo.setGraphFilter(this);
        return filterinfo;
    }

    /**
     * Returns a fresh list on each call with five entries: three codes paired with an empty first
     * argument, then "type" and "channel", each paired with "-1".
     */
    protected List<EBOXEVQVariableInfo> getDefaultEVQVariableInfo() {
        List<EBOXEVQVariableInfo> defaultVarInfo = new ArrayList<EBOXEVQVariableInfo>();
        defaultVarInfo.add(new EBOXEVQVariableInfo("", "z1139"));
        defaultVarInfo.add(new EBOXEVQVariableInfo("", "z516A"));
        defaultVarInfo.add(new EBOXEVQVariableInfo("", "z1158"));
        defaultVarInfo.add(new EBOXEVQVariableInfo("type", "-1"));
        defaultVarInfo.add(new EBOXEVQVariableInfo("channel", "-1"));
        return defaultVarInfo;
    }

    @Override
    protected List<EBOXVariableInfo> getDefaultVariableInfo() {
        return new ArrayList<EBOXVariableInfo>();
    }

    @Override
    public String getSelectedFilterText(Context ctx) {
        // Needs at least two filters; with fewer, get throws IndexOutOfBoundsException. With both
        // filters selected and labels "A" and "B", the result is "A B". With only the first
        // selected it is "A " with a trailing space, and with neither it stays "".
        Filters filterVarIndex = filters.get(0);
        String filtersText = "";
        if (filterVarIndex.isSelected()) {
            filtersText = FilterRepository.newBuilder(filtersText).append(filterVarIndex.getFilterLabel(ctx)).append(" ").toString();
        }

        Filters filterEVQTypes = filters.get(1);
        if (filterEVQTypes.isSelected()) {
            filtersText = FilterRepository.newBuilder(filtersText).append(filterEVQTypes.getFilterLabel(ctx)).toString();
        }
        return filtersText;
    }

}
