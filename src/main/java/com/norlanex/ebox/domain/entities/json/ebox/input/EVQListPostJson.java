/*
 * Request body with a channel, a type and a list of variable indexes.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import java.util.List;

public class EVQListPostJson {
    /**
     * Both channel and evqType default to -1, which stays in place if they are never set. varIndex
     * defaults to null.
     */
    private int channel = -1;
    private int evqType = -1;
    private List<String> varIndex;

    public int getChannel() {
        return this.channel;
    }

    public int getEvqType() {
        return this.evqType;
    }

    public List<String> getVarIndex() {
        return this.varIndex;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setEvqType(int evqType) {
        this.evqType = evqType;
    }

    public void setVarIndex(List<String> varIndex) {
        this.varIndex = varIndex;
    }
}
