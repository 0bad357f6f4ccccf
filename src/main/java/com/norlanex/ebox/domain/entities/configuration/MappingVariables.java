/*
 * Plain holder for one variable mapping: its code, group, variable type and an optional internal
 * type.
 */
package com.norlanex.ebox.domain.entities.configuration;

public class MappingVariables {
    private String code;
    private String group;
    private String varType;
    private String internalType;

    public String getCode() {
        return code;
    }

    public String getGroup() {
        return group;
    }

    public String getInternalType() {
        return internalType;
    }

    public String getVarType() {
        return varType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setInternalType(String internalType) {
        this.internalType = internalType;
    }

    public void setVarType(String varType) {
        this.varType = varType;
    }

    @Override
    public String toString() {
        // The internal type is appended only when it is not null, so mappings without one print
        // just code, group and type.
        return "ClassPojo [code = " + code + ", group = " + group + ", varType = " + varType + (internalType != null ? ", internalType = " + internalType : "") + "]";
    }
}
