/*
 * Binds FaqsActivity's tab layout, pager and title fields to views found by ID in source, after
 * the parent's bindings, and clears them in unbind. A missing or wrongly typed view fails the
 * lookup in the constructor; a second unbind throws because the first set target to null.
 */
package com.norlanex.ebox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.SlidingTabLayout;

public class FaqsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaqsActivity target;

  public FaqsActivity_ViewBinding(FaqsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FaqsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
    target.title = null;

    super.unbind();
  }
}
