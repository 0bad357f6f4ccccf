/*
 * Pairs a group name with the MappingVariables that belong to it; toString shows the group but
 * only the array reference of the variables.
 */
package com.norlanex.ebox.domain.entities.configuration;

public class HarmonicsMappingVariables {
    private String group;
    private MappingVariables[] variables;

    public String getGroup() {
        return group;
    }

    public MappingVariables[] getVariables() {
        return variables;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setVariables(MappingVariables[] variables) {
        this.variables = variables;
    }

    @Override
    public String toString() {
        return "ClassPojo [group = " + group + ", variables = " + variables + "]";
    }
}
