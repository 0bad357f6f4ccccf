/*
 * Describes one filter category: a label used as a string resource name, an optional unit, its
 * values and a dropdown flag. getFilterLabel builds a display caption from the selected options.
 * isSelected reports whether any option under any value is chosen. FiltersEVQ and FiltersHarmonic
 * override both methods.
 */
package com.norlanex.ebox.domain.entities.filters;

import android.content.Context;

import com.norlanex.ebox.util.ContextUtils;

import java.util.Arrays;

public class Filters {
    public static final String TAG = "Filters";
    public String unity;
    public FilterElem[] values;
    public String label;
    public boolean dropdown;

    public boolean getDropdown() {
        return dropdown;
    }

    public void setDropdown(boolean dropdown) {
        this.dropdown = dropdown;
    }

    public String getUnity() {
        return unity;
    }

    public void setUnity(String unity) {
        this.unity = unity;
    }

    public FilterElem[] getValues() {
        return values;
    }

    public void setValues(FilterElem[] values) {
        this.values = values;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Compares the label with the literal "filter_options"; this needs a non-null label.
     */
    public boolean isFilterOptions() {
        return getLabel().equals("filter_options");
    }

    /**
     * @return localized filter label followed by the labels of the selected options
     */
    public String getFilterLabel(Context ctx) {
        // The label is looked up as a string resource name through ContextUtils, and a colon is
        // appended.
        String title = ContextUtils.getStringByName(ctx, this.label) + ":";
        boolean first = true;

        for (FilterElem elem : this.values) {
            for (FilterOptions option : elem.getOptions()) {
                if (option.isSelected()) {
                    // The first selected option is preceded by a space and later ones by ", ". For
                    // example, options "A" and "B" give "Title: A, B", and with none selected only
                    // "Title:" remains.
                    if (first) {
                        title += " ";
                        first = false;
                    }
                    else
                        title += ", ";
                    title += option.getLabel();
                }
            }
        }

        return title;
    }

    /**
     * True if any value has a selected option. The values' own selected flags are not consulted
     * here.
     */
    public boolean isSelected() {
        for (FilterElem elem : values) {
            if (elem.hasSelectedOptions())
                return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return "ClassPojo [values = " + Arrays.toString(getValues()) + ", label = "
                + getLabel() + ", dropdown = " + getDropdown() + "]";
    }
}
