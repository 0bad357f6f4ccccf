/*
 * Holder for an array of MappingVariables; toString prints the array reference, not the elements
 * it contains.
 */
package com.norlanex.ebox.domain.entities.configuration;

public class BasicConfiguration {
    private MappingVariables[] mapping_variables;

    public MappingVariables[] getMapping_variables() {
        return mapping_variables;
    }

    public void setMapping_variables(MappingVariables[] mapping_variables) {
        this.mapping_variables = mapping_variables;
    }

    @Override
    public String toString() {
        return "ClassPojo [mapping_variables = " + mapping_variables + "]";
    }
}
