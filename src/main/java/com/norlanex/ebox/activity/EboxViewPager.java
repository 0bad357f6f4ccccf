/*
 * In landscape this pager never intercepts touches, so swipes reach child views instead of
 * changing page; in any other orientation ViewPagerFixed decides.
 */
package com.norlanex.ebox.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norlanex.ebox.ViewPagerFixed;

public class EboxViewPager extends ViewPagerFixed {
    public EboxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE && super.onInterceptTouchEvent(event);
    }
}
