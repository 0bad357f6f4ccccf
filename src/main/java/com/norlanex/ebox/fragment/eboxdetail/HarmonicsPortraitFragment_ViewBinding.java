/*
 * Binds the portrait harmonics chart view after the base class bindings and clears it on unbind. A
 * second unbind throws IllegalStateException because the target is nulled first.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class HarmonicsPortraitFragment_ViewBinding extends BaseEboxDetailFragment_ViewBinding {
  private HarmonicsPortraitFragment target;

  public HarmonicsPortraitFragment_ViewBinding(HarmonicsPortraitFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mChartView = Utils.findRequiredView(source, R.id.chartharmonicsportrait, "field 'mChartView'");
  }

  @Override
  public void unbind() {
    HarmonicsPortraitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartView = null;

    super.unbind();
  }
}
