/*
 * Request body that holds a list of register codes, which is null until it is set.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import java.util.ArrayList;

public class DiscoveryPostJson {
    protected ArrayList<String> registerCodeArray;

    public ArrayList<String> getRegisterCodeArray() {
        return this.registerCodeArray;
    }

    public void setRegisterCodeArray(ArrayList<String> registerCodeArray) {
        this.registerCodeArray = registerCodeArray;
    }
}
