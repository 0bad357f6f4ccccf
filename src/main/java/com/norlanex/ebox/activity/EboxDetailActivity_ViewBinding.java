/*
 * Binds EboxDetailActivity's four required views after the parent binder has set the toolbar, and
 * unbinds in reverse: its own fields first, then the parent's.
 */
package com.norlanex.ebox.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;

/**
 * Binds the drawer, the pager, the loading overlay and the menu list of EboxDetailActivity.
 */
public class EboxDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EboxDetailActivity target;

  public EboxDetailActivity_ViewBinding(EboxDetailActivity target, View source) {
    // The parent keeps its own reference to the same target, which its unbind needs when called at
    // the end of this one.
    super(target, source);

    this.target = target;

    // Required lookups throw if the layout lacks the id, so a missing view fails here at bind time
    // instead of as a null later.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mMenuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'mMenuList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EboxDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mViewPager = null;
    target.mLoading = null;
    target.mMenuList = null;

    super.unbind();
  }
}
