/*
 * Binds the landscape harmonics fragment's six view fields by id after the base class binds its
 * own, and clears them on unbind. Each lookup is required, so a layout missing any of these ids
 * fails at bind time. mChartView is taken as a plain View, while the others are cast to their
 * declared types.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.CustomSeekBar;

public class HarmonicsLandscapeFragment_ViewBinding extends BaseEboxDetailFragment_ViewBinding {
  private HarmonicsLandscapeFragment target;

  public HarmonicsLandscapeFragment_ViewBinding(HarmonicsLandscapeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", CustomSeekBar.class);
    target.mSeekBarTooltip = Utils.findRequiredViewAsType(source, R.id.seekbar_tooltip, "field 'mSeekBarTooltip'", TextView.class);
    target.llCrosshairContainer = Utils.findRequiredViewAsType(source, R.id.crosshair_container, "field 'llCrosshairContainer'", LinearLayout.class);
    target.rlSeekBarContainer = Utils.findRequiredViewAsType(source, R.id.seekbar_container, "field 'rlSeekBarContainer'", RelativeLayout.class);
    target.ivRealTime = Utils.findRequiredViewAsType(source, R.id.real_time, "field 'ivRealTime'", ImageView.class);
    target.mChartView = Utils.findRequiredView(source, R.id.chartharmonicslanscape, "field 'mChartView'");
  }

  /**
   * Can run only once. The target is nulled before the fields are cleared, so a second call throws
   * IllegalStateException. This class's fields are cleared before super.unbind clears the base
   * ones.
   */
  @Override
  public void unbind() {
    HarmonicsLandscapeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.mSeekBarTooltip = null;
    target.llCrosshairContainer = null;
    target.rlSeekBarContainer = null;
    target.ivRealTime = null;
    target.mChartView = null;

    super.unbind();
  }
}
