/*
 * Builds the default filter state for the RMS graph chart: every filter element is selected, but
 * only the option with code "p1012" is. That option matches the single default variable.
 * Selections are written in place on the shared filters list before this object is attached to the
 * RMSGraphFilterInfo it returns.
 */
package com.norlanex.ebox.domain.entities.filters.graph;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.FilterOptions;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;

import java.util.ArrayList;
import java.util.List;

public class RmsGraphicGraphFilter extends GraphFilter{

    private static final String TAG = "RmsGraphiGraphFilter";

    public RmsGraphicGraphFilter(List<? extends Filters> filters) {
        super(filters);
    }

    @Override
    public FilterInfo createFilterInfo() {
        FilterInfo filterInfo = new RMSGraphFilterInfo(ChartType.RMS_GRAPH, getDefaultVariableInfo());
        // In the loop body, "filters" is the current filter, not the field. Each option is
        // explicitly set or cleared, so earlier option selections do not survive this call.
        for (Filters filters: filters){
            for (FilterElem filterElem : filters.getValues()){
                filterElem.setSelected(true);
                FilterOptions[] filterOptions = filterElem.getOptions();
                for (FilterOptions filterOption : filterOptions){
                    if(filterOption.getCode().equals("p1012")) {
                        filterOption.setSelected(true);
                    }else{
                        filterOption.setSelected(false);
                    }
                }
            }
        }
        filterInfo.setGraphFilter(this);
        return filterInfo;
    }

    @Override
    public List<EBOXVariableInfo> getDefaultVariableInfo() {
        // This code must match the "p1012" check in createFilterInfo, or the selected option and
        // the default variable will differ.
        List<EBOXVariableInfo> list = new ArrayList<EBOXVariableInfo>();

        // Default selected variable
        list.add(new EBOXVariableInfo("p1012"));

        return list;
    }

}
