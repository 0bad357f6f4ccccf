/*
 * Holds an insertion-ordered map from string keys to Integer values, which starts out empty.
 * Jackson leaves it out of JSON output when it is set to null.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.LinkedHashMap;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class PostMeasureConfigJson {
    /**
     * The field is protected so the Parcelable class in this package can read and assign it
     * directly.
     */
    protected LinkedHashMap<String, Integer> measure = new LinkedHashMap<>();

    /**
     * @return measure
     */
    public LinkedHashMap<String, Integer> getMeasure() {
        return measure;
    }

    /**
     * @param measure - Ordered map of measurements
     */
    public void setMeasure(LinkedHashMap<String, Integer> measure) {
        this.measure = measure;
    }
}
