/*
 * Pairs an int value, which defaults to 0, with a flag telling whether it may be edited. The
 * Parcelable class in the same package accesses both protected fields directly.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

public class TweezerValueEntity {
    protected boolean isEditable;
    protected int value;

    /**
     * @return value
     */
    public int getValue() {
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
    public void setValue(int value) {
        this.value = value;
    }
}
