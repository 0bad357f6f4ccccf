/*
 * Builds the default filter state for the phasor chart, where every element and option starts
 * selected, and supplies six fixed phasor variables. createFilterInfo changes the shared filters
 * in place before attaching itself to the FilterInfo it returns. getSelectedFilterText reports at
 * most one filter label.
 */
package com.norlanex.ebox.domain.entities.filters.graph;

import android.content.Context;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXPhasorVariableInfo;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.FilterOptions;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;

import java.util.ArrayList;
import java.util.List;

public class PhasorGraphFilter extends GraphFilter {

    public PhasorGraphFilter(List<? extends Filters> filters) {
        super(filters);
    }

    @Override
    public FilterInfo createFilterInfo() {
        FilterInfo filterInfo = new FilterInfo(ChartType.PHASOR, getDefaultVariableInfo());

        // Inside this loop, "filters" names the current filter and hides the inherited field of
        // the same name; the field is read only in the loop header.
        for (Filters filters: filters){
            for (FilterElem filterElem : filters.getValues()){
                filterElem.setSelected(true);
                FilterOptions[] filterOptions = filterElem.getOptions();
                for (int i = 0; i < filterOptions.length; i++){
                    filterOptions[i].setSelected(true);
                }
            }
        }

        filterInfo.setGraphFilter(this);

        return filterInfo;
    }

    @Override
    public List<EBOXVariableInfo> getDefaultVariableInfo() {
        // Six entries in three pairs that share the last argument 0, 1 or 2. In each pair the "v"
        // code comes first with true and the "i" code second with false, each with its own "a"
        // code.
        List<EBOXVariableInfo> defaultVarInfo = new ArrayList<EBOXVariableInfo>();

        defaultVarInfo.add(new EBOXPhasorVariableInfo("v11F4", "a0F60", true, 0));
        defaultVarInfo.add(new EBOXPhasorVariableInfo("i128A", "a0F61", false, 0));
        defaultVarInfo.add(new EBOXPhasorVariableInfo("v1226", "a0F5E", true, 1));
        defaultVarInfo.add(new EBOXPhasorVariableInfo("i12BC", "a0F62", false, 1));
        defaultVarInfo.add(new EBOXPhasorVariableInfo("v1258", "a0F5F", true, 2));
        defaultVarInfo.add(new EBOXPhasorVariableInfo("i12EE", "a0F63", false, 2));
        return defaultVarInfo;
    }

    @Override
    public String getSelectedFilterText(Context ctx) {
        String filtersText = "";
        // Returns the label of the first filter that is selected and whose label contains
        // "corriente". Later matches are ignored, and the empty string is returned when no filter
        // matches.
        for(Filters filterElem : filters){
            if(filterElem.isSelected() && filterElem.getLabel().contains("corriente")){
                return filterElem.getFilterLabel(ctx);
            }
        }
        return filtersText;
    }
}
