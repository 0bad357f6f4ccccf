/*
 * Plain holder for one selectable option. It has a code that GraphFilter.getFilterOptions matches
 * on, a display label, a filter label and a selected flag. The fields are package-visible, so
 * FilterOptions$$Parcelable reads and sets them directly.
 */
package com.norlanex.ebox.domain.entities.filters;

public class FilterOptions {
    String code;
    String label;
    String filterLabel;
    boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFilterLabel() {
        return filterLabel;
    }

    public void setFilterLabel(String filterLabel) {
        this.filterLabel = filterLabel;
    }

    @Override
    public String toString() {
        return "ClassPojo [label = " + label + ", code = " + code + ",  selected = " + selected
                + "]";
    }
}
