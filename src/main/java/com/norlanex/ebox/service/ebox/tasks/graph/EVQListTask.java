/*
 * Builds an EVQ list request for the current measure from the variables in its EVQ filter and
 * returns the repository result as an EVQListEvent. Before building, the filter's variable list is
 * normalized; then entries named channel and type set the request's channel and EVQ type, and
 * every other entry's code is collected, in list order, as the request's variable index.
 */
package com.norlanex.ebox.service.ebox.tasks.graph;

import android.util.Log;

import common.shared.support.helpers.SharedHelpers;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXEVQVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQListPostJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.EVQListEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

import java.util.ArrayList;
import java.util.List;

public class EVQListTask extends EBOXTask {

    /**
     * Appends the three fixed variable codes with empty names, so they end up as plain variable
     * index codes.
     */
    private void addDefaultVariables( List<EBOXEVQVariableInfo> dataVariablesList ) {

        dataVariablesList.add(new EBOXEVQVariableInfo("","z1139" ));
        dataVariablesList.add(new EBOXEVQVariableInfo("","z516A" ));
        dataVariablesList.add(new EBOXEVQVariableInfo("","z1158" ));
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager repository) {
        MeasureInfo currentMeasure = SharedHelpers.currentMeasure();
        EVQListPostJson json = new EVQListPostJson();
        FilterInfo filterInfo = currentMeasure.loadFilterInfo(ChartType.EVQ);

        ArrayList<String> iniVarJso = new ArrayList<String>();
        int hasEVQVar = (filterInfo.getEVQVariables() == null) ? 0 : filterInfo.getEVQVariables().size();
        // With no variables, the filter gets type -1, channel -1 and the three default codes, so
        // the request goes out with channel -1, type -1 and three index codes.
        if ((filterInfo.getEVQVariables() == null) || (filterInfo.getEVQVariables().size() == 0)) {

            ArrayList<EBOXEVQVariableInfo> dataVariablesList = new ArrayList<EBOXEVQVariableInfo>();
            dataVariablesList.add(new EBOXEVQVariableInfo("type", "-1"));
            dataVariablesList.add(new EBOXEVQVariableInfo("channel", "-1"));

            addDefaultVariables( dataVariablesList);


            // The normalized list replaces the filter's own list, so the filter object keeps it
            // after this call.
            filterInfo.setEVQVariables(dataVariablesList);

        } else if ((filterInfo.getEVQVariables() == null) ||
                (filterInfo.getEVQVariables().size() == 2)) {

            // With exactly two variables, the three default codes are put first and the existing
            // two follow.
            ArrayList<EBOXEVQVariableInfo> dataVariablesList = new ArrayList<EBOXEVQVariableInfo>();

            addDefaultVariables( dataVariablesList);
            dataVariablesList.addAll(filterInfo.getEVQVariables());


            filterInfo.setEVQVariables(dataVariablesList);
        }

        // A channel or type code that is not an integer throws NumberFormatException, which is
        // logged here; entries after it are not read, and the request is still sent with what was
        // collected.
        try {

            for (int j = 0; j < filterInfo.getEVQVariables().size(); j++) {
                EBOXEVQVariableInfo info = filterInfo.getEVQVariables().get(j);
                // Name matching is exact and case sensitive.
                if (info.getVarName().equals("channel")) {

                    info.getCode();
                    json.setChannel(Integer.valueOf(info.getCode()));

                } else if (info.getVarName().equals("type")) {

                    info.getCode();
                    json.setEvqType(Integer.valueOf(info.getCode()));


                } else
                    iniVarJso.add(info.getCode());
            }
        }catch(RuntimeException ex){
            Log.w("EVQListTask", "Error ",ex);
        }



        json.getChannel();
        json.getEvqType();
        iniVarJso.toString();


        json.setVarIndex(iniVarJso);
        return new EVQListEvent(repository.getEvqList(currentMeasure, json));
    }

}
