/*
 * Models a payload carrying a list of integer phases and a list of Variables. Because
 * ignoreUnknown is set, Jackson skips JSON properties with no matching setter instead of failing.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Data {
    /**
     * Starts as an empty list, so it is non-null when the JSON lacks phases, unless setPhases is
     * given null.
     */
    protected List<Integer> phases = new ArrayList<>();
    private List<Variables> variables;

    public List<Integer> getPhases() {
        return this.phases;
    }

    public List<Variables> getVariables() {
        return this.variables;
    }

    public void setPhases(final List<Integer> phases) {
        this.phases = phases;
    }

    public void setVariables(final List<Variables> variables) {
        this.variables = variables;
    }

    @Override
    public String toString() {
        return "ClassPojo [variables = " + this.variables + "]";
    }
}
