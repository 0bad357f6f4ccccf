/*
 * Tab bar variant whose tabs show icons instead of text. It rebuilds populateTabs so each
 * ViewPager page gets a tinted ImageView whose drawable is looked up by the page's title. Each tab
 * is then registered with the shared click listener and the base class's tab strip.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.norlanex.ebox.R;

public class ImageSlidingTabLayout extends SlidingTabLayout {
    private SparseArray<String> contentDescriptions2 = new SparseArray<>();

    public ImageSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void populateTabs() {

        final PagerAdapter adapter = getViewPager().getAdapter();
        final TabClickListener tabClickListener = new TabClickListener();
        // Requires the pager to have an adapter; tabs are added in page order so tab i matches
        // page i, which TabClickListener relies on.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            ImageView tabImageView = null;
            Context context = getContext();
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            imageView.setBackgroundResource(outValue.resourceId);
            // 16 dp of padding converted to pixels and truncated; at density 2.0 that is 32
            // pixels.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            imageView.setPadding(padding, padding, padding, padding);
            // Tints every tab's icon with the same colour.
            imageView.setColorFilter(getResources().getColor(R.color.ebox_select_icons));

            tabView = imageView;

            if (ImageView.class.isInstance(tabView)) {
                tabImageView = (ImageView) tabView;
            }
            // If we're distributing the tabs evenly, change the width to 0
            if (isDistributeEvenly()) {
                LinearLayout.LayoutParams lp =
                        (LinearLayout.LayoutParams) tabView.getLayoutParams();

                lp.width = 0;
                lp.weight = 1;
            }
            if (tabImageView != null) {
                // Each page title must be the name of a drawable in this package; getIdentifier
                // returns 0 for an unknown name, and getDrawable cannot load resource 0.
                Context context1 = getContext();

                // The page title names the drawable resource shown in the tab
                tabImageView.setImageDrawable(context1.getDrawable(context.getResources().getIdentifier(adapter.getPageTitle(i).toString(),
                        "drawable", context.getPackageName())));

                tabView.setOnClickListener(tabClickListener);
                // Descriptions come from this class's own contentDescriptions2 array, not from the
                // base class's array.
                String desc = contentDescriptions2.get(i, null);
                if (desc != null) {
                    tabView.setContentDescription(desc);
                }
                getTabStrip().addView(tabView);
                // Marks the tab of the page shown when the tabs are built; later changes go
                // through the base class's page listener.
                if (i == getViewPager().getCurrentItem()) {
                    tabView.setSelected(true);
                }
            }
        }
    }

    @Override
    public void setTextCaps(boolean textCaps) {
        super.setTextCaps(textCaps);
    }
}
