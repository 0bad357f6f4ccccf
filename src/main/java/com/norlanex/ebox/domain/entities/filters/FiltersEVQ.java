/*
 * Filters variant whose caption shows the localized text of each selected option and whose
 * selection comes from the values' own flags rather than their options.
 */
package com.norlanex.ebox.domain.entities.filters;

import android.content.Context;

import com.norlanex.ebox.util.ContextUtils;

public class FiltersEVQ extends Filters {

    /**
     * @return localized filter label followed by the localized labels of the selected options
     */
    @Override
    public String getFilterLabel(Context context) {
        String title = ContextUtils.getStringByName(context, this.label) + ":";
        for (FilterElem elem : this.values) {
            for (FilterOptions option : elem.getOptions()) {
                // Each selected option adds a space and its looked-up text, with no comma between
                // them, for example "Title: X Y".
                if (option.isSelected())
                    title += " "
                            + ContextUtils.getStringByName(context, option.getLabel());
            }
        }
        return title;
    }

    @Override
    public boolean isSelected() {
        // Checks the element's own flag, so options selected under an unselected element do not
        // count.
        for (FilterElem elem : values) {
            if (elem.isSelected())
                return true;
        }
        return false;
    }
}
