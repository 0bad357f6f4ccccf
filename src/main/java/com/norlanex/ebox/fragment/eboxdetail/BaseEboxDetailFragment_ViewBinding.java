/*
 * Binds the progress view and table of BaseEboxDetailFragment with optional lookups, so either
 * field is left null when the layout has no view with that id. unbind clears both fields and may
 * be called once; a second call throws IllegalStateException. Subclass bindings call this
 * constructor first and this unbind last.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.CustomProgressView;
import com.norlanex.ebox.customviews.customTableView.CustomTableView;

public class BaseEboxDetailFragment_ViewBinding implements Unbinder {
  private BaseEboxDetailFragment target;

  public BaseEboxDetailFragment_ViewBinding(BaseEboxDetailFragment target, View source) {
    this.target = target;

    target.mProgressView = Utils.findOptionalViewAsType(source, R.id.progress, "field 'mProgressView'", CustomProgressView.class);
    target.mTable = Utils.findOptionalViewAsType(source, R.id.table, "field 'mTable'", CustomTableView.class);
  }

  @Override
  public void unbind() {
    BaseEboxDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.mTable = null;
  }
}
