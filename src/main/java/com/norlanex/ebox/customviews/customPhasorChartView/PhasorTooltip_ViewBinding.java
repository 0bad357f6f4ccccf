/*
 * Binding class ButterKnife uses for PhasorTooltip: the constructor fills the two panel fields
 * from the source view, failing if either view is missing or of the wrong type, and unbind clears
 * them once.
 */
package com.norlanex.ebox.customviews.customPhasorChartView;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class PhasorTooltip_ViewBinding implements Unbinder {
  private PhasorTooltip target;

  public PhasorTooltip_ViewBinding(PhasorTooltip target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the view is absent or not a
    // RelativeLayout.
    target.mCorrienteTooltip = Utils.findRequiredViewAsType(source, R.id.rl_corriente, "field 'mCorrienteTooltip'", RelativeLayout.class);
    target.mTensionTooltip = Utils.findRequiredViewAsType(source, R.id.rl_tension, "field 'mTensionTooltip'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhasorTooltip target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCorrienteTooltip = null;
    target.mTensionTooltip = null;
  }
}
