package com.norlanex.ebox.domain.entities.business;

/**
 * One device variable asked for or shown, identified by its code (e.g. "v1000").
 */
public class EBOXVariableInfo {

    public String code;

    public EBOXVariableInfo(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
