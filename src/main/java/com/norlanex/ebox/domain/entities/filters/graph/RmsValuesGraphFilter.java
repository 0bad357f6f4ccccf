/*
 * Supplies the fixed variable set for the RMS values chart, which carries no filters of its own.
 * The constructor gives GraphFilter an empty list, so createFilterInfo has no selections to set.
 * It only pairs this object with an RMSGraphFilterInfo seeded from getDefaultVariableInfo.
 */
package com.norlanex.ebox.domain.entities.filters.graph;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;

import java.util.ArrayList;
import java.util.List;

public class RmsValuesGraphFilter extends GraphFilter {

    public RmsValuesGraphFilter() {
        // This empty list is the whole filters collection for this object; nothing in this class
        // adds to it.
        super(new ArrayList<>());
    }

    @Override
    public FilterInfo createFilterInfo() {
        FilterInfo filterInfo = new RMSGraphFilterInfo(ChartType.RMS_VALUES, getDefaultVariableInfo());
        filterInfo.setGraphFilter(this);
        return filterInfo;
    }

    @Override
    protected List<EBOXVariableInfo> getDefaultVariableInfo() {
        // Builds a new list on each call with 42 codes in this order: 8 "v", 4 "i", then 12 "p"
        // from p100C to p1022 in steps of two. These are followed by 4 "c", 4 more "p", 1 "f", 6
        // "d" and 3 "w". The "v" run lists v1004 to v1007 before v1000 to v1003, so the list is
        // not sorted by code. p1012 is also the single default of RmsGraphicGraphFilter.
        List<EBOXVariableInfo> list = new ArrayList<EBOXVariableInfo>();
        list.add(new EBOXVariableInfo("v1004"));
        list.add(new EBOXVariableInfo("v1005"));
        list.add(new EBOXVariableInfo("v1006"));
        list.add(new EBOXVariableInfo("v1007"));
        list.add(new EBOXVariableInfo("v1000"));
        list.add(new EBOXVariableInfo("v1001"));
        list.add(new EBOXVariableInfo("v1002"));
        list.add(new EBOXVariableInfo("v1003"));

        list.add(new EBOXVariableInfo("i1008"));
        list.add(new EBOXVariableInfo("i1009"));
        list.add(new EBOXVariableInfo("i100A"));
        list.add(new EBOXVariableInfo("i100B"));

        list.add(new EBOXVariableInfo("p100C"));
        list.add(new EBOXVariableInfo("p100E"));
        list.add(new EBOXVariableInfo("p1010"));
        list.add(new EBOXVariableInfo("p1012"));
        list.add(new EBOXVariableInfo("p1014"));
        list.add(new EBOXVariableInfo("p1016"));
        list.add(new EBOXVariableInfo("p1018"));
        list.add(new EBOXVariableInfo("p101A"));
        list.add(new EBOXVariableInfo("p101C"));
        list.add(new EBOXVariableInfo("p101E"));
        list.add(new EBOXVariableInfo("p1020"));
        list.add(new EBOXVariableInfo("p1022"));

        list.add(new EBOXVariableInfo("c1406"));
        list.add(new EBOXVariableInfo("c1407"));
        list.add(new EBOXVariableInfo("c1408"));
        list.add(new EBOXVariableInfo("c1409"));

        list.add(new EBOXVariableInfo("p8C80"));
        list.add(new EBOXVariableInfo("p8CE4"));
        list.add(new EBOXVariableInfo("p8D48"));
        list.add(new EBOXVariableInfo("p87D0"));

        list.add(new EBOXVariableInfo("f102C"));

        list.add(new EBOXVariableInfo("d5034"));
        list.add(new EBOXVariableInfo("d5035"));
        list.add(new EBOXVariableInfo("d5036"));
        list.add(new EBOXVariableInfo("d53F4"));
        list.add(new EBOXVariableInfo("d53F5"));
        list.add(new EBOXVariableInfo("d53F6"));

        list.add(new EBOXVariableInfo("w1052"));
        list.add(new EBOXVariableInfo("w1053"));
        list.add(new EBOXVariableInfo("w1054"));

        return list;
    }

}
