/*
 * Binds the phasor view by id after the base class bindings and clears it on unbind. Because the
 * target is nulled first, a second unbind throws IllegalStateException. Subclass bindings clear
 * their own fields before calling this one.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.customPhasorChartView.PhasorView;

public class PhasorBaseFragment_ViewBinding extends BaseEboxDetailFragment_ViewBinding {
  private PhasorBaseFragment target;

  public PhasorBaseFragment_ViewBinding(PhasorBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mPhasorView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mPhasorView'", PhasorView.class);
  }

  @Override
  public void unbind() {
    PhasorBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhasorView = null;

    super.unbind();
  }
}
