/*
 * Wraps the array of VarType entries and finds one by its type identifier.
 */
package com.norlanex.ebox.domain.entities.configuration;

public class VarTypes {
    private VarType[] variables_type;

    /**
     * Linear search that returns the first entry whose type equals varType, or null when none
     * matches. The array must be set first, because a null array throws a NullPointerException.
     */
    public VarType getByType(String varType) {
        VarType result = null;
        for (VarType vt: variables_type) {
            if (vt.getVarType().equals(varType)) {
                result = vt;
                break;
            }
        }
        return result;
    }

    public VarType[] getVariables_type() {
        return variables_type;
    }

    public void setVariables_type(VarType[] variables_type) {
        this.variables_type = variables_type;
    }

    @Override
    public String toString() {
        return "ClassPojo [variables_type = " + variables_type + "]";
    }
}
