/*
 * Binds HelpWizardActivity's pager, both indicators, the next arrow and the main layout from its
 * layout, and routes the arrow's clicks to onNextButtonClicked through a debouncing listener.
 * unbind clears the fields and the listener, and throws if called a second time.
 */
package com.norlanex.ebox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

import me.relex.circleindicator.CircleIndicator;

public class HelpWizardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpWizardActivity target;

  private View nextView;

  @UiThread
  public HelpWizardActivity_ViewBinding(final HelpWizardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp_parent, "field 'mPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    target.mIndicatorOnboarding = Utils.findRequiredViewAsType(source, R.id.indicator_onboarding, "field 'mIndicatorOnboarding'", CircleIndicator.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // really is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNextButton' and method 'onNextButtonClicked'");
    target.mNextButton = Utils.castView(view, R.id.next, "field 'mNextButton'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, to match the handler's View parameter.
        target.onNextButtonClicked(p0);
      }
    });
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpWizardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mIndicator = null;
    target.mIndicatorOnboarding = null;
    target.mNextButton = null;
    target.mMainLayout = null;

    // Only the arrow has a listener to clear; the other views were bound as fields only.
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
