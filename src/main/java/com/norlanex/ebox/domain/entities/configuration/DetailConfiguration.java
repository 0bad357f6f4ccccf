/*
 * Describes one configured variable by code, group, general type, internal type, label and unit.
 * The fields are public and can also be reached through the getters and setters. The constructors
 * set only code, group and type, plus the internal type when it is given; label and unit stay null
 * until they are set.
 */
package com.norlanex.ebox.domain.entities.configuration;

public class DetailConfiguration {
    /**
     * Leaves internalType, label and unit null.
     */
    public DetailConfiguration(String code, String group, String varType) {
        setCode(code);
        setGroup(group);
        setVarType(varType);
    }

    public DetailConfiguration(String code, String group, String varType, String internalType) {
        setCode(code);
        setGroup(group);
        setVarType(varType);
        setInternalType(internalType);
    }

    public String mCode; // Código de la variable
    public String mGroup; // Grupo al que pertenece
    public String mVarType; // Tipo general de la variable
    public String mInternalType;
    public String mLabel;
    public String mUnit; // Unidad de la medida

    public String getCode() {
        return mCode;
    }

    public String getGroup() {
        return mGroup;
    }

    public String getInternalType() {
        return mInternalType;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getUnit() {
        return mUnit;
    }

    public String getVarType() {
        return mVarType;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public void setGroup(String group) {
        this.mGroup = group;
    }

    public void setInternalType(String internalType) {
        this.mInternalType = internalType;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    public void setVarType(String varType) {
        this.mVarType = varType;
    }
}
