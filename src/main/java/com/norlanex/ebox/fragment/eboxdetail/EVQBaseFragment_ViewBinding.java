/*
 * Extends the base detail binding with the EVQ data and no-data views. Both are required, so a
 * layout missing either id fails when binding. The parent's optional fields are bound first;
 * unbind clears this level's fields before delegating, and like the parent it throws if called
 * twice.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class EVQBaseFragment_ViewBinding extends BaseEboxDetailFragment_ViewBinding {
  private EVQBaseFragment target;

  public EVQBaseFragment_ViewBinding(EVQBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.data = Utils.findRequiredView(source, R.id.evq_data, "field 'data'");
    target.noData = Utils.findRequiredView(source, R.id.evq_no_data, "field 'noData'");
  }

  @Override
  public void unbind() {
    EVQBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data = null;
    target.noData = null;

    super.unbind();
  }
}
