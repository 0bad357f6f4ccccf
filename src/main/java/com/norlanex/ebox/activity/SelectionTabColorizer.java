/*
 * Supplies tab colours for the selection screen's sliding tabs: a transparent indicator and the
 * ebox_select_tab_indicator colour for every divider. Both are resolved through the application
 * context and do not depend on tab position.
 */
package com.norlanex.ebox.activity;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.SlidingTabLayout;

class SelectionTabColorizer implements SlidingTabLayout.TabColorizer {

    final EboxSelectionActivity activity;

    SelectionTabColorizer(final EboxSelectionActivity selectionActivity) {
        activity = selectionActivity;
    }

    @Override
    public int getIndicatorColor(final int position) {
        return activity.getApplicationContext().getColor(android.R.color.transparent);
    }

    @Override
    public int getDividerColor(final int position) {
        return activity.getApplicationContext().getColor(R.color.ebox_select_tab_indicator);
    }

}
