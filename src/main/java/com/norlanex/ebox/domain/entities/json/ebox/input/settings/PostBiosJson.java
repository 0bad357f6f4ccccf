/*
 * Holds one BiosDataEntity under bios, null until setBios runs.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

public class PostBiosJson {

    protected BiosDataEntity bios;

    public BiosDataEntity getBios() {
        return bios;
    }
    public void setBios(BiosDataEntity bios) {
        this.bios = bios;
    }

}
