/*
 * Supplies tab colours for the FAQ sliding tabs. The indicator is always transparent and every
 * divider uses the white_transparent_50 resource, whatever the tab position. Both colours are
 * resolved through the FAQ activity each time they are asked for.
 */
package com.norlanex.ebox.activity;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.SlidingTabLayout;

class FaqsTabColorizer implements SlidingTabLayout.TabColorizer {

    private final FaqsActivity activity;

    FaqsTabColorizer(final FaqsActivity faqsActivity) {
        activity = faqsActivity;
    }

    @Override
    public int getIndicatorColor(final int position) {
        return activity.getColor(android.R.color.transparent);
    }

    @Override
    public int getDividerColor(final int position) {
        return activity.getColor(R.color.white_transparent_50);
    }
}
