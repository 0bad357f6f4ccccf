package com.norlanex.ebox.controller.graph;

import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.Filters;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter data source for a state of that filter.
 */
public class FilterExpandedInfo {

    /**
     * setFilters only ever sets oddSelected and evenSelected to true, so they carry over between
     * calls. Only tensionSelected can go back to false.
     */
    private boolean tensionSelected = false;

    private boolean oddSelected = false;

    private boolean evenSelected = false;

    private List<String> varNameFilters = new ArrayList<>();

    /**
     * Gets even selected.
     *
     * @return the even selected
     */
    public boolean isEvenSelected() {
        return evenSelected;
    }

    /**
     * Gets odd selected.
     *
     * @return the odd selected
     */
    public boolean isOddSelected() {
        return oddSelected;
    }

    /**
     * Gets tension selected.
     *
     * @return the tension selected
     */
    public boolean isTensionSelected() {
        return tensionSelected;
    }

    /**
     * Gets var name filter.
     *
     * @return the var name filter
     */
    public List<String> getVarNameFilter() {
        // This returns the internal list itself, which setFilters clears and refills.
        return varNameFilters;
    }

    /**
     * This information is about the different states and selected options from a Filter. It does not
     * contain Data
     *
     * @param selectedFilters the filters
     */
    public void setFilters(List<Filters> selectedFilters) {
        // Only the label list is cleared on each call. The boolean flags keep their previous
        // values.
        varNameFilters.clear();
        for (Filters filter : selectedFilters) {

            // A switch on a String throws NullPointerException when the label is null.
            switch (filter.getLabel()) {
                case "filter_tension":
                    for (FilterElem ke : filter.getValues()) {
                        if (ke.isSelected()) {
                            // Selected tension and current labels both go into varNameFilters.
                            // tensionSelected follows whichever of the two filters with a selected
                            // element comes last.
                            tensionSelected = true;
                            varNameFilters.add(ke.getLabel());
                        }
                    }
                    break;
                case "filter_corriente":
                    for (FilterElem ke : filter.getValues()) {
                        if (ke.isSelected()) {
                            tensionSelected = false;
                            varNameFilters.add(ke.getLabel());
                        }
                    }
                    break;
                case "filter_options":
                    // Option elements only set the odd/even flags and add no labels.
                    for (FilterElem ke : filter.getValues()) {
                        if (ke.isSelected()) {
                            if (ke.getLabel().equals("filter_odd")) {
                                oddSelected = true;
                            } else if (ke.getLabel().equals("filter_even")) {
                                evenSelected = true;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
