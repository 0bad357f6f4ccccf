/*
 * Holds one block of readings: an offset, a list of Variables for main values, an optional list of
 * extra Variables and a list of integer phase codes, which GraphicMeasure reads from the last
 * block in its list.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.graphic;

import java.util.ArrayList;
import java.util.List;

public class Data {

    /**
     * No default, so this stays null unless set; GraphicMeasure.findRMSValue checks for that
     * before looping.
     */
    private List<Variables> extras;
    private Long offset;
    private List<Variables> variables = new ArrayList<>();
    protected List<Integer> phases = new ArrayList<>();


    public List<Variables> getExtras() {
        return extras;
    }

    public Long getOffset() {
        return offset;
    }

    public List<Integer> getPhases() {
        return phases;
    }

    public List<Variables> getVariables() {
        return variables;
    }

    public void setExtras(List<Variables> extras) {
        this.extras = extras;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

    public void setPhases(List<Integer> phases) {
        this.phases = phases;
    }

    public void setVariables(List<Variables> variables) {
        this.variables = variables;
    }

    @Override
    public String toString() {
        return "ClassPojo [offset = " + offset + ", variables = " + variables + "]";
    }
}
