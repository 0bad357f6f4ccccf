/*
 * Adds the landscape EVQ views to the EVQ base binding. The crosshair container and real-time icon
 * are optional and may stay null, while the chart view is required and must exist in the layout.
 * Parent fields are bound first, then this level's. unbind nulls this level's three fields and
 * then calls the parent's unbind, so one call clears the fields of all three binding levels; each
 * level keeps its own target and throws if unbound twice.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class EVQLandscapeFragment_ViewBinding extends EVQBaseFragment_ViewBinding {
  private EVQLandscapeFragment target;

  public EVQLandscapeFragment_ViewBinding(EVQLandscapeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llCrosshairContainer = Utils.findOptionalViewAsType(source, R.id.crosshair_container, "field 'llCrosshairContainer'", LinearLayout.class);
    target.ivRealTime = Utils.findOptionalViewAsType(source, R.id.real_time, "field 'ivRealTime'", ImageView.class);
    target.mChartView = Utils.findRequiredView(source, R.id.chartevqlanscape, "field 'mChartView'");
  }

  @Override
  public void unbind() {
    EVQLandscapeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCrosshairContainer = null;
    target.ivRealTime = null;
    target.mChartView = null;

    super.unbind();
  }
}
