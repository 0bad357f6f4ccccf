/*
 * Builds the default filter state for the harmonics chart and turns the selected harmonic choices
 * into text. createFilterInfo changes the selection flags of the shared filters list in place. It
 * then pairs this filter with a HarmonicFilterInfo seeded with a fixed list of 72 variable codes.
 * getSelectedFilterText builds on the text from GraphFilter and reads the harmonic choices from
 * the third filter by position. The constructor's list must therefore keep that order and hold at
 * least three filters.
 */
package com.norlanex.ebox.domain.entities.filters.graph;

import android.content.Context;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.HarmonicFilterInfo;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class HarmonicGraphFilter extends GraphFilter {

    public HarmonicGraphFilter(List<? extends Filters> filters) {
        super(filters);
    }

    @Override
    public FilterInfo createFilterInfo() {
        FilterInfo filterInfo = new HarmonicFilterInfo(ChartType.HARMONICS, getDefaultVariableInfo());
        // Each filter gets two passes, and their order matters. The first pass selects exactly the
        // elements whose group is "iL1", "iL2" or "iL3" and clears all others. For an option
        // filter, the second pass then overwrites that result and leaves only the "filter_odd"
        // element selected. Swapping the passes would let the group rule override the odd-harmonic
        // default.
        for (Filters filter : filters) {
            for (FilterElem filterElem : filter.getValues()) {
                // equals is called on the group, so an element with a null group throws
                // NullPointerException here.
                if(filterElem.getGroup().equals("iL1") ||
                        filterElem.getGroup().equals("iL2") || filterElem.getGroup().equals("iL3")){
                    filterElem.setSelected(true);
                }else {
                    filterElem.setSelected(false);
                }
            }
            if(filter.isFilterOptions()){
                // Only the odd harmonics are selected by default
                for (FilterElem filterElem : filter.getValues()) {
                    if(filterElem.getLabel().equals("filter_odd")){
                        filterElem.setSelected(true);
                    }else{
                        filterElem.setSelected(false);
                    }
                }
            }
        }
        filterInfo.setGraphFilter(this);
        return filterInfo;
    }


    @Override
    protected List<EBOXVariableInfo> getDefaultVariableInfo() {
        // Builds a new list on each call: 72 codes in three runs of 24, each rising in steps of
        // two (h528C to h52BA, h52BE to h52EC, h52F0 to h531E). h52BC and h52EE are therefore not
        // in the list. The list order is the order in which codes are added.
        List<EBOXVariableInfo> defaultVarInfo = new ArrayList<EBOXVariableInfo>();

        defaultVarInfo.add(new EBOXVariableInfo("h528C"));
        defaultVarInfo.add(new EBOXVariableInfo("h528E"));
        defaultVarInfo.add(new EBOXVariableInfo("h5290"));
        defaultVarInfo.add(new EBOXVariableInfo("h5292"));
        defaultVarInfo.add(new EBOXVariableInfo("h5294"));
        defaultVarInfo.add(new EBOXVariableInfo("h5296"));
        defaultVarInfo.add(new EBOXVariableInfo("h5298"));
        defaultVarInfo.add(new EBOXVariableInfo("h529A"));
        defaultVarInfo.add(new EBOXVariableInfo("h529C"));
        defaultVarInfo.add(new EBOXVariableInfo("h529E"));
        defaultVarInfo.add(new EBOXVariableInfo("h52A0"));
        defaultVarInfo.add(new EBOXVariableInfo("h52A2"));
        defaultVarInfo.add(new EBOXVariableInfo("h52A4"));
        defaultVarInfo.add(new EBOXVariableInfo("h52A6"));
        defaultVarInfo.add(new EBOXVariableInfo("h52A8"));
        defaultVarInfo.add(new EBOXVariableInfo("h52AA"));
        defaultVarInfo.add(new EBOXVariableInfo("h52AC"));
        defaultVarInfo.add(new EBOXVariableInfo("h52AE"));
        defaultVarInfo.add(new EBOXVariableInfo("h52B0"));
        defaultVarInfo.add(new EBOXVariableInfo("h52B2"));
        defaultVarInfo.add(new EBOXVariableInfo("h52B4"));
        defaultVarInfo.add(new EBOXVariableInfo("h52B6"));
        defaultVarInfo.add(new EBOXVariableInfo("h52B8"));
        defaultVarInfo.add(new EBOXVariableInfo("h52BA"));

        defaultVarInfo.add(new EBOXVariableInfo("h52BE"));
        defaultVarInfo.add(new EBOXVariableInfo("h52C0"));
        defaultVarInfo.add(new EBOXVariableInfo("h52C2"));
        defaultVarInfo.add(new EBOXVariableInfo("h52C4"));
        defaultVarInfo.add(new EBOXVariableInfo("h52C6"));
        defaultVarInfo.add(new EBOXVariableInfo("h52C8"));
        defaultVarInfo.add(new EBOXVariableInfo("h52CA"));
        defaultVarInfo.add(new EBOXVariableInfo("h52CC"));
        defaultVarInfo.add(new EBOXVariableInfo("h52CE"));
        defaultVarInfo.add(new EBOXVariableInfo("h52D0"));
        defaultVarInfo.add(new EBOXVariableInfo("h52D2"));
        defaultVarInfo.add(new EBOXVariableInfo("h52D4"));
        defaultVarInfo.add(new EBOXVariableInfo("h52D6"));
        defaultVarInfo.add(new EBOXVariableInfo("h52D8"));
        defaultVarInfo.add(new EBOXVariableInfo("h52DA"));
        defaultVarInfo.add(new EBOXVariableInfo("h52DC"));
        defaultVarInfo.add(new EBOXVariableInfo("h52DE"));
        defaultVarInfo.add(new EBOXVariableInfo("h52E0"));
        defaultVarInfo.add(new EBOXVariableInfo("h52E2"));
        defaultVarInfo.add(new EBOXVariableInfo("h52E4"));
        defaultVarInfo.add(new EBOXVariableInfo("h52E6"));
        defaultVarInfo.add(new EBOXVariableInfo("h52E8"));
        defaultVarInfo.add(new EBOXVariableInfo("h52EA"));
        defaultVarInfo.add(new EBOXVariableInfo("h52EC"));

        defaultVarInfo.add(new EBOXVariableInfo("h52F0"));
        defaultVarInfo.add(new EBOXVariableInfo("h52F2"));
        defaultVarInfo.add(new EBOXVariableInfo("h52F4"));
        defaultVarInfo.add(new EBOXVariableInfo("h52F6"));
        defaultVarInfo.add(new EBOXVariableInfo("h52F8"));
        defaultVarInfo.add(new EBOXVariableInfo("h52FA"));
        defaultVarInfo.add(new EBOXVariableInfo("h52FC"));
        defaultVarInfo.add(new EBOXVariableInfo("h52FE"));
        defaultVarInfo.add(new EBOXVariableInfo("h5300"));
        defaultVarInfo.add(new EBOXVariableInfo("h5302"));
        defaultVarInfo.add(new EBOXVariableInfo("h5304"));
        defaultVarInfo.add(new EBOXVariableInfo("h5306"));
        defaultVarInfo.add(new EBOXVariableInfo("h5308"));
        defaultVarInfo.add(new EBOXVariableInfo("h530A"));
        defaultVarInfo.add(new EBOXVariableInfo("h530C"));
        defaultVarInfo.add(new EBOXVariableInfo("h530E"));
        defaultVarInfo.add(new EBOXVariableInfo("h5310"));
        defaultVarInfo.add(new EBOXVariableInfo("h5312"));
        defaultVarInfo.add(new EBOXVariableInfo("h5314"));
        defaultVarInfo.add(new EBOXVariableInfo("h5316"));
        defaultVarInfo.add(new EBOXVariableInfo("h5318"));
        defaultVarInfo.add(new EBOXVariableInfo("h531A"));
        defaultVarInfo.add(new EBOXVariableInfo("h531C"));
        defaultVarInfo.add(new EBOXVariableInfo("h531E"));

        return defaultVarInfo;
    }

    @Override
    public String getSelectedFilterText(Context ctx) {
        // Starts from the parent's text, then appends one localized label for each selected
        // element of the third filter. Each label is preceded by the ", " separator through
        // FilterRepository.appendSeparator. For example, if "filter_odd" is the only selected
        // element, the text looked up for that name is appended once.
        String parentFilterText = super.getSelectedFilterText(ctx);
        // Index 2 needs at least three filters; with fewer, get throws IndexOutOfBoundsException.
        Filters harmonicFilters = filters.get(2);
        for (int i=0 ; i< harmonicFilters.getValues().length ; i++) {
            FilterElem filterElem = harmonicFilters.getValues()[i];
            // The element's label is passed as the name for ContextUtils.getStringByName to
            // resolve against the context.
            if(filterElem.isSelected())
              parentFilterText = FilterRepository.appendSeparator(parentFilterText, ", ").append(ContextUtils.getStringByName(ctx, filterElem.getLabel())).toString();
        }
        return parentFilterText;
    }
}
