/*
 * Pairs a string value with a flag telling whether it may be edited. The protected fields are read
 * and set directly by the Parcelable class in the same package.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

public class TweezerTransducerValueEntity {
    protected boolean isEditable;
    protected String value;

    /**
     * @return value
     */
    public String getValue() {
        return value;
    }

    /**
     * @return isEditable
     */
    public boolean isIsEditable() {
        return isEditable;
    }

    /**
     * @param isEditable - isEditable
     */
    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * @param value - value
     */
    public void setValue(String value) {
        this.value = value;
    }
}
