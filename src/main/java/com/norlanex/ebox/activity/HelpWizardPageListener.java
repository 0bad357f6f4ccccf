/*
 * Watches the help wizard's pager. It reports the drag offset away from the first page on the
 * event bus, and shows the next button on every page but the last.
 */
package com.norlanex.ebox.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.Help.PageScrollEvent;

class HelpWizardPageListener extends ViewPager.SimpleOnPageChangeListener {

    final HelpWizardActivity activity;

    HelpWizardPageListener(final HelpWizardActivity wizardActivity) {
        super();
        activity = wizardActivity;
    }

    // Only scrolling away from the first page is broadcast
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // During a scroll, position is the left page, so this covers only the move between pages 0
        // and 1, with positionOffset running from 0 toward 1.
        if (position == 0) {
            EboxEventBus.postEvent(new PageScrollEvent(positionOffset));
        }
    }

    // Hides the next button on the last page
    @Override
    public void onPageSelected(final int position) {
        // With four pages the count is 4, so only index 3 hides the button; going back to an
        // earlier page shows it again.
        if (position == (activity.wizardAdapter.getCount() - 1)) {
            activity.mNextButton.setVisibility(View.INVISIBLE);
        } else {
            activity.mNextButton.setVisibility(View.VISIBLE);
        }
    }
}
