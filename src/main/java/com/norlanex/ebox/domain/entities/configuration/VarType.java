/*
 * Describes a variable type by its identifier, unit and label; instances are entries of VarTypes
 * and are looked up there by type.
 */
package com.norlanex.ebox.domain.entities.configuration;

import com.norlanex.ebox.domain.entities.BaseEntity;

public class VarType extends BaseEntity {
    private String unit;

    private String var_label;

    private String varType;

    public String getUnit() {
        return unit;
    }

    public String getVarType() {
        return varType;
    }

    public String getVar_label() {
        return var_label;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVarType(String varType) {
        this.varType = varType;
    }

    public void setVar_label(String var_label) {
        this.var_label = var_label;
    }

    @Override
    public String toString() {
        return "ClassPojo [unit = " + unit + ", var_label = " + var_label + ", varType = " + varType + "]";
    }
}
