/*
 * Lets the base binding fill the inherited views first, then looks up the table and the chart by
 * id; unbind nulls these two fields and then calls the base unbind.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.EVQTableView;

public class EVQPortraitFragment_ViewBinding extends EVQBaseFragment_ViewBinding {
  private EVQPortraitFragment target;

  public EVQPortraitFragment_ViewBinding(EVQPortraitFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mEVQTable = Utils.findRequiredViewAsType(source, R.id.evq_table, "field 'mEVQTable'", EVQTableView.class);
    target.mChartView = Utils.findRequiredView(source, R.id.chartevqportrait, "field 'mChartView'");
  }

  @Override
  public void unbind() {
    EVQPortraitFragment target = this.target;
    // A second unbind on the same binding throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEVQTable = null;
    target.mChartView = null;

    super.unbind();
  }
}
