/*
 * Wraps one InputDataEntity under input, set by the only constructor and replaceable through
 * setInput.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

public class PostInputJson {
    protected InputDataEntity input;

    public PostInputJson(InputDataEntity input){
        this.input = input;
    }

    public InputDataEntity getInput() {
        return input;
    }

    public void setInput(InputDataEntity input) {
        this.input = input;
    }
}
