package com.norlanex.ebox.domain.entities.json.myebox;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Latest eBox firmware published by the MyEBOX cloud.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FirmwareInfoMyEboxJson {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
