/*
 * Holds one filter value: a label, a group, its options and a selected flag. The package-visible
 * fields are read and set directly by FilterElem$$Parcelable and read by the Filters classes.
 */
package com.norlanex.ebox.domain.entities.filters;

public class FilterElem {
    String label;
    String group;
    /**
     * The array starts empty, so hasSelectedOptions works before options are set. setOptions or
     * unparceling a -1 count can still make it null.
     */
    FilterOptions[] options = new FilterOptions[0];
    public boolean mSelected;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public FilterOptions[] getOptions() {
        return options;
    }

    /**
     * Returns true as soon as one option is selected, and false for an empty array.
     */
    public boolean hasSelectedOptions() {
        for (FilterOptions options : this.options)
            if (options.isSelected())
                return true;
        return false;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public void setOptions(FilterOptions[] options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return "ClassPojo [label = " + label + ",  group = " + group + ", options = " + options
                + ",  selected = " + mSelected + "]";
    }
}
