/*
 * Binds FiltersActivity's only field, mFilterView, to the filter_container view after the parent's
 * bindings, failing if it is absent or not a FilterView. unbind nulls it and throws on a second
 * call.
 */
package com.norlanex.ebox.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.filterview.FilterView;

public class FiltersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FiltersActivity target;

  public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'mFilterView'", FilterView.class);
  }

  @Override
  public void unbind() {
    FiltersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterView = null;

    super.unbind();
  }
}
