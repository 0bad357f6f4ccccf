/*
 * Drives a PhasorView from realtime phasor downloads. start clears the view and reloads the phasor
 * variable list, and the first download after start adds one phasor per variable. Each download
 * then rotates and scales the matching phasors and updates their tooltips. The view's thread is
 * started by reset and stopped by onPause.
 */
package com.norlanex.ebox.controller.graph;

import android.view.View;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.GraphController;
import com.norlanex.ebox.customviews.customPhasorChartView.PhasorView;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXPhasorVariableInfo;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.Variables;
import com.norlanex.ebox.domain.event.graphic.PhasorRealtimeDownloadedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Phasor graph controller
 */
public class PhasorGraphController implements GraphController {


    private PhasorView phasorView;
    private List<EBOXVariableInfo> variableInfos = new ArrayList<>();
    /**
     * Stays false until the first download after start adds the phasors to the view. start resets
     * it so the phasors are added again.
     */
    private boolean initialized = false;

    // Initialize the controller
    public PhasorGraphController(PhasorView phasorView) {
        this.phasorView = phasorView;
    }

    public PhasorGraphController(PhasorView phasorView, View mainContainer) {
        super();

        this.phasorView = phasorView;
        phasorView.setTooltipContainer(mainContainer);
    }

    /**
     * Finds the variable info whose code equals phase, then returns the value whose id matches
     * that info's angle code. It returns 0 when either lookup fails.
     */
    private double getAngleValue(String phase, Variables[] variables) {
        for (EBOXVariableInfo info : variableInfos) {
            EBOXPhasorVariableInfo variableInfo = (EBOXPhasorVariableInfo) info;
            if (variableInfo.getCode().equals(phase)) {
                for (Variables var : variables) {
                    if (var.getId().equals(variableInfo.getAngleCode())) {
                        return var.getValue();
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public void start() {
        phasorView.clearPhasors();
        variableInfos.clear();
        // Every entry is later cast to EBOXPhasorVariableInfo, both here and in getAngleValue.
        List<EBOXVariableInfo> lst = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadRealtimeFilter(ChartType.PHASOR).getVariables();
        variableInfos.addAll(lst);
        initialized = false;
    }

    @Override
    public void stop() {
    }

    @Override
    public void reset() {
        phasorView.startThread();
    }


    public void onRealtimeDownloaded(PhasorRealtimeDownloadedEvent event) {
        if(!initialized) {
            for (EBOXVariableInfo info : variableInfos) {
                EBOXPhasorVariableInfo variableInfo = (EBOXPhasorVariableInfo) info;
                // getColor is used as an index into ColorLine.values(), so it must be a valid
                // ordinal.
                phasorView.addPhasor(variableInfo.getCode(), variableInfo.isVoltage() , PhasorView.ColorLine.values()[variableInfo.getColor()]);
            }
            initialized = true;
        }
        phasorView.resetMaxValues();
        ChartDataset graphData = event.getGraphData();
        Variables[] v1= graphData.getChartValues();
        Variables[] v = v1;
        String id;
        for (Variables variables : v) {
            // Values whose id has no phasor in the view are skipped.
            if (phasorView.getPhasor(variables.getId()) == null) {
                continue;
            }
            Variables[] v2 = graphData.getChartValues();
            double offset1 = 0;
            id = variables.getId();

            // Only these five ids get an offset; every other id keeps 0. Some offsets add up
            // several angles, e.g. for i12BC, with an i12BC angle of 30 and a v1226 angle of 120,
            // the offset is 150, so the phasor is drawn at -150.
            switch (id) {
                case "v1226":
                    offset1 = getAngleValue("v1226", v2);
                    break;
                case "i128A":
                    offset1 = getAngleValue("i128A", v2);
                    break;
                case "i12BC":
                    offset1 = getAngleValue("i12BC", v2) + getAngleValue("v1226", v2);
                    break;
                case "v1258":
                    offset1 = getAngleValue("v1258", v2) + getAngleValue("v1226", v2);
                    break;
                case "i12EE":
                    offset1 = getAngleValue("i12EE", v2) + (getAngleValue("v1258", v2) + getAngleValue("v1226", v2));
                    break;
            }
            // The negated offset is passed as the angle. The tooltip uses only the variable's own
            // angle, not the summed offset.
            phasorView.updatePhasor(variables.getId(), offset1 * (-1), variables.getValue());
                double tooltipAngle = getAngleValue(variables.getId(), graphData.getChartValues());

            phasorView.showTooltip(variables.getId(),
                        tooltipAngle
                        ,variables.getValue());
        }
        phasorView.updateVisibility();

    }

    @Override
    public void onPause(){
        phasorView.stopThread();
    }

}
