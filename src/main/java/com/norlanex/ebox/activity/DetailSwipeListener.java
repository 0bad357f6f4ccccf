/*
 * Turns horizontal swipes on the toolbar into page changes on the detail activity's view pager: a
 * left swipe asks the activity for the next page, and a right swipe steps one page back.
 */
package com.norlanex.ebox.activity;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

class DetailSwipeListener extends OnToolbarSwipeTouchListener {

    final EboxDetailActivity activity;

    DetailSwipeListener(final EboxDetailActivity detailActivity, final Context context) {
        super(context);
        activity = detailActivity;
    }

    @Override
    public void onSwipeLeft() {
        activity.showNextPage();
    }

    @Override
    public void onSwipeRight() {
        // Stops at the first page so the pager is never asked for index -1.
        if (activity.mViewPager.getCurrentItem() > 0) {
            final ViewPager viewPager = activity.mViewPager;
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

}
