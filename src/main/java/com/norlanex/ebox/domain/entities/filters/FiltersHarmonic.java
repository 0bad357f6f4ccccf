/*
 * Filters variant where the values themselves are the choices. The caption lists the labels of
 * selected values without resource lookup, and selection is any value's own flag.
 */
package com.norlanex.ebox.domain.entities.filters;

import android.content.Context;

import com.norlanex.ebox.util.ContextUtils;

public class FiltersHarmonic extends Filters {

    /**
     * @return localized filter label followed by the labels of the selected values
     */
    @Override
    public String getFilterLabel(Context ctx) {

        String title = ContextUtils.getStringByName(ctx, this.label) + ":";
        boolean first = true;
        for (int i = 0; i < this.values.length; i++) {
            if (this.values[i].isSelected()) {
                // For example, selected values labelled "3" and "5" give "Title: 3, 5"; with none
                // selected only "Title:" remains.
                title += (first ? " " : ", ") + this.values[i].getLabel();
                first = false;
            }
        }

        return title;
    }

    @Override
    public boolean isSelected() {
        for (FilterElem elem : values) {
            if (elem.isSelected())
                return true;
        }
        return false;
    }
}
