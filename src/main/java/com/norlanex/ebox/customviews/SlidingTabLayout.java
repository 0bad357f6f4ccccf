/*
 * Horizontally scrolling tab bar that keeps a SlidingTabStrip of text tabs in step with a
 * ViewPager. setViewPager clears the strip, moves the internal page listener from the old pager to
 * the new one and builds one tab per page. As pages scroll, InternalViewPagerListener moves the
 * strip's indicator, scrolls the bar to follow and marks the selected tab. It then passes each
 * event to the optional outside listener, and a tab click sets the pager's current page. Set
 * distributeEvenly before setViewPager, because tabs read it only while they are built.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norlanex.ebox.R;

public class SlidingTabLayout extends HorizontalScrollView {
    private final SlidingTabStrip tabStrip;
    private float textSize;
    private int scrollOffset;
    private boolean distributeEvenly;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private ViewPager viewPager;
    /**
     * A single listener instance, so setViewPager can remove exactly what it added to the previous
     * pager.
     */
    private final InternalViewPagerListener internalListener = new InternalViewPagerListener();
    private SparseArray<String> contentDescriptions = new SparseArray<>();
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // 24 dp in pixels, truncated; at density 3.0 that is 72.
        scrollOffset = (int) (24 * getResources().getDisplayMetrics().density);

        setTextSize(12);

        tabStrip = new SlidingTabStrip(context);
        // Together with setFillViewport above, this lets the strip stretch to at least the bar's
        // width when its tabs are narrower.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public boolean isDistributeEvenly() {
        return distributeEvenly;
    }

    protected void populateTabs() {
        // Requires the pager to have an adapter; tab i is added for page i, and both the page
        // listener and scrollToTab rely on that index match.
        final PagerAdapter adapter = viewPager.getAdapter();
        final TabClickListener tabClickListener = new TabClickListener();

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;
            Context context = getContext();

            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTypeface(ResourcesCompat.getFont(context, R.font.fontfont_netto_pro));

            tabView = textView;

            if (TextView.class.isInstance(tabView)) {
                tabTitleView = (TextView) tabView;
            }
            // If we're distributing the tabs evenly, change the width to 0
            if (isDistributeEvenly()) {
                LinearLayout.LayoutParams lp =
                        (LinearLayout.LayoutParams) tabView.getLayoutParams();

                // Width 0 with weight 1 gives each tab an equal share of the strip; three tabs in
                // a 900-pixel strip get 300 pixels each.
                lp.width = 0;
                lp.weight = 1;
            }

            tabTitleView.setText(adapter.getPageTitle(i));

            tabView.setOnClickListener(tabClickListener);
            String desc = contentDescriptions.get(i, null);
            if (desc != null) {
                tabView.setContentDescription(desc);
            }
            tabStrip.addView(tabView);
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
            // A colour state list, so the text colour follows each tab's selected state as
            // setSelected changes it.
            tabTitleView.setTextColor(getResources().getColorStateList(R.color.help_help_text));
        }
    }

    protected void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Ignores indexes with no matching tab, including every call made before the tabs exist.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // Leaves scrollOffset of space before the target tab except when resting on the first
            // one; with the tab's left at 400, offset 0 and scrollOffset 72, the bar scrolls to
            // 328, while tab 0 at offset 0 scrolls to 0.
            if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= scrollOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    public SlidingTabStrip getTabStrip() {
        return tabStrip;
    }

    public float getTextSize() {
        return textSize;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Brings the current page's tab into view once the bar is attached.
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Set the custom {@link SlidingTabLayout.TabColorizer} to be used.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /**
     * Sets the colors to be used for indicating the selected tab.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setTextCaps(boolean textCaps) {

    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Set the {@link ViewPager} to use.
     *
     * @param viewPager the ViewPager to use.
     */
    public void setViewPager(ViewPager viewPager) {
        // Clears old tabs first so that repeated calls do not add duplicates; a null pager leaves
        // the strip empty.
        tabStrip.removeAllViews();

        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(internalListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(internalListener);
            populateTabs();
        }
    }

    public interface TabColorizer {

        int getDividerColor(int position);

        int getIndicatorColor(int position);
    }

    protected class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Last scroll state reported by the pager, read by onPageSelected.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.onPageScrolled(position, positionOffset);

            View selectedTitle = tabStrip.getChildAt(position);
            // Moves the bar by the same fraction of the tab width as the page has moved; halfway
            // through a swipe from a 200-pixel tab, this adds 100 pixels.
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            scrollToTab(position, extraOffset);

            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;

            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only when the pager is idle does this jump the indicator and scroll straight to the
            // page, since during a drag or settle, onPageScrolled calls keep them moving.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onPageScrolled(position, 0);
                scrollToTab(position, 0);
            }

            // Marks the tab at position as selected and all others as not, which drives the tab
            // text colours.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }

            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }

    }

    protected class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                // Finds the clicked tab by identity; its index is the page to show, and a view
                // that is not in the strip does nothing.
                if (v == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }

    }
}
