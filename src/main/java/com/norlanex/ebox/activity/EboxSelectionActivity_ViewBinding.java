/*
 * Attaches EboxSelectionActivity's view fields and detaches them again. The constructor runs the
 * parent's binding first, then looks up each view by ID in source; a view that is missing or of
 * another type makes the lookup fail. unbind clears these fields before the parent's, and throws
 * on a second call.
 */
package com.norlanex.ebox.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.ImageSlidingTabLayout;

public class EboxSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EboxSelectionActivity target;

  public EboxSelectionActivity_ViewBinding(EboxSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", ImageSlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.mFabButton = Utils.findRequiredViewAsType(source, R.id.fab_new_ebox, "field 'mFabButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    EboxSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tabs = null;
    target.pager = null;
    target.progress = null;
    target.title = null;
    target.mFabButton = null;

    super.unbind();
  }
}
