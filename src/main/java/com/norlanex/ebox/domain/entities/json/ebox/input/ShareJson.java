/*
 * Request body that holds a list of variable indexes, which is null until it is set.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import java.util.List;

public class ShareJson {
    private List<String> varIndex;

    public List<String> getVarIndex() {
        return this.varIndex;
    }

    public void setVarIndex(List<String> varIndex) {
        this.varIndex = varIndex;
    }
}
