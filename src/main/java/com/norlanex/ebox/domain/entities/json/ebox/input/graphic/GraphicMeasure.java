/*
 * Answers chart lookups over a list of Data blocks, each lookup reading only the last block in the
 * list. findPhase turns a 1-based phase number into an arrow string, while findValue and
 * findRMSValue search that block's variables or extras by id and return the value as text. Missing
 * data yields an empty string for phases and "--" for values.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.graphic;

import com.norlanex.ebox.domain.entities.ChartDatasetValueFinder;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

import java.util.ArrayList;
import java.util.List;

public class GraphicMeasure extends ResultBaseJson implements ChartDatasetValueFinder {

    private List<Data> data = new ArrayList<>();
    @Override
    public String findPhase(int phase) {
        // Phase numbers are 1-based: with phases [1, 0, 2], phase 3 reads index 2 (code 2), while
        // phase 4 fails the size check and returns an empty string, as does phase 0.
        if(getData().size() == 0 || (phase - 1) >= getData().get(getData().size() - 1)
                .getPhases().size() || phase == 0){
            return "";
        }
        // phase codes: 0 none, 1 up arrow, 2 down arrow, anything else both
        int phaseValue = getData().get(getData().size() - 1).getPhases().get(phase - 1);
        if(phaseValue == 0) {
            return "";
        } else if(phaseValue == 1) {
            return "\u2191";
        } else if(phaseValue == 2){
            return "\u2193";
        } else {
            return "\u2191\u2193";
        }
    }

    @Override
    public String findRMSValue(String rmsName) {
        if(getData().size() == 0){
            return "--";
        }
        if(getData().get(getData().size() - 1).getExtras() == null ||
                getData().get(getData().size() - 1).getExtras().size() == 0){
            return "--";
        }
        // The first entry whose id matches wins; a later entry with the same id is never reached.
        for(Variables variables : getData().get(getData().size() - 1).getExtras()){
            if(rmsName.contentEquals(variables.getId())){
                return variables.getValue() + "";
            }
        }
        return "--";
    }

    @Override
    public String findValue(String valueName) {
        if(getData().size() == 0){
            return "--";
        }
        // Unlike extras, variables starts as an empty list in Data, so a fresh block simply falls
        // through to "--".
        for(Variables variables : getData().get(getData().size() - 1).getVariables()){
            if(valueName.contentEquals(variables.getId())){
                return variables.getValue() + "";
            }
        }
        return "--";
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ClassPojo [status = " + status + ", data = " + data + "]";
    }
}
