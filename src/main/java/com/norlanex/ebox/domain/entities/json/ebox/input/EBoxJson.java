/*
 * Holds four text values of one eBox, namely name, IP, serial id and register code, as plain
 * getter and setter pairs for JSON binding. Because of the class annotation, Jackson skips any
 * property the reply carries beyond these four instead of failing, and a property missing from the
 * reply leaves its field null.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One eBox of a MyEBOX account, as the cloud lists it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EBoxJson {
    private String name;
    private String ip;
    private String serialid;
    private String registerCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSerialid() {
        return serialid;
    }

    public void setSerialid(String serialid) {
        this.serialid = serialid;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }
}
