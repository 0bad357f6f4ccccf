/*
 * RMS graph filter used for page requests: setVariablesAndFireEvent is overridden so it only
 * stores the given list wrapped in a WrappedList, and this class fires no event when variables are
 * set.
 */
package com.norlanex.ebox.controller.graph.rms;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;

import common.util.collections.lists.wrappers.WrappedList;

import java.util.List;

public class RMSGraphFilterInfoWithoutEvents extends RMSGraphFilterInfo {

    public RMSGraphFilterInfoWithoutEvents(ChartType chartType) {
        super(chartType);
    }


    @Override
    public void setVariablesAndFireEvent(List<EBOXVariableInfo> list) {
        setVariables(new WrappedList<>(list));
    }
}
