/*
 * Builds the default filter state for the waveform chart. It selects the three options whose codes
 * match the three default variables and clears every other option. It changes the shared filters
 * list in place and attaches itself to the WaveformFilterInfo it returns.
 */
package com.norlanex.ebox.domain.entities.filters.graph;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.WaveformFilterInfo;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.FilterOptions;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;

import java.util.ArrayList;
import java.util.List;

public class WaveformsGraphFilter extends GraphFilter {

    public WaveformsGraphFilter(List<? extends Filters> filters) {
        super(filters);
    }

    @Override
    public FilterInfo createFilterInfo() {
        FilterInfo filterInfo = new WaveformFilterInfo(ChartType.WAVEFORM, getDefaultVariableInfo());
        for(Filters filters : filters){
            for(FilterElem filterElem : filters.getValues()){
                FilterOptions[] filterOptions = filterElem.getOptions();
                for(FilterOptions filterOption : filterOptions){
                    // The element is marked selected inside the option loop, so an element with no
                    // options is left as it was rather than selected.
                    filterElem.setSelected(true);
                    // Every option is set or cleared, so the result does not depend on earlier
                    // selections. These three codes must match those in getDefaultVariableInfo.
                    if(filterOption.getCode().equals("zE800")||
                            filterOption.getCode().equals("zE801") ||
                            filterOption.getCode().equals("zE802")){
                        filterOption.setSelected(true);
                    }else {
                        filterOption.setSelected(false);
                    }
                }
            }
        }
        filterInfo.setGraphFilter(this);
        return filterInfo;
    }


    @Override
    protected List<EBOXVariableInfo> getDefaultVariableInfo() {
        List<EBOXVariableInfo> list = new ArrayList<EBOXVariableInfo>();
        list.add(new EBOXVariableInfo("zE800"));
        list.add(new EBOXVariableInfo("zE801"));
        list.add(new EBOXVariableInfo("zE802"));
        return list;
    }
}
