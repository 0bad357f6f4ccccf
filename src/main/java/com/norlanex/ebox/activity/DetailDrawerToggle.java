/*
 * Drives the detail screen's navigation drawer. While the drawer slides, it broadcasts open or
 * close menu events on the app event bus and keeps the drawer view drawn on top. When the drawer
 * finishes opening or closing, it has the detail activity rebuild its options menu. The superclass
 * handling runs first in each callback.
 */
package com.norlanex.ebox.activity;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norlanex.ebox.domain.event.CloseMenuEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.OpenMenuEvent;

class DetailDrawerToggle extends ActionBarDrawerToggle {

    /**
     * Kept apart from the Activity handed to the superclass, and read on each callback for its
     * drawer layout and its options menu.
     */
    final EboxDetailActivity activity;

    DetailDrawerToggle(final EboxDetailActivity detailActivity, final Activity activity2, final DrawerLayout drawerLayout,
                       final int openDrawerContentDescRes, final int closeDrawerContentDescRes) {
        super(activity2, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        activity = detailActivity;
    }

    @Override
    public void onDrawerSlide(final View drawerView, final float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // This fires on every slide step with a positive offset, so one drag posts many
        // OpenMenuEvents. CloseMenuEvent is posted only when the offset is exactly 0, and a
        // negative offset posts nothing.
        if (slideOffset > 0) {
            EboxEventBus.postEvent(new OpenMenuEvent());
        } else if (slideOffset == 0) {
            EboxEventBus.postEvent(new CloseMenuEvent());
        }
        final DrawerLayout drawerLayout = activity.mDrawerLayout;
        if (drawerLayout != null) {
            drawerLayout.bringChildToFront(drawerView);
            activity.mDrawerLayout.requestLayout();
        }
    }

    /**
     * Both onDrawerClosed and onDrawerOpened rebuild the options menu after the superclass handling.
     */
    @Override
    public void onDrawerClosed(final View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(final View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.invalidateOptionsMenu();
    }

}
