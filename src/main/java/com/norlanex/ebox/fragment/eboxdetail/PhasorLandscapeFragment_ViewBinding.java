/*
 * Binds the tooltip container after the phasor base bindings. On unbind it clears that container
 * before super.unbind clears the phasor view and base fields. A second unbind throws
 * IllegalStateException.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class PhasorLandscapeFragment_ViewBinding extends PhasorBaseFragment_ViewBinding {
  private PhasorLandscapeFragment target;

  public PhasorLandscapeFragment_ViewBinding(PhasorLandscapeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'mTooltipContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhasorLandscapeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTooltipContainer = null;

    super.unbind();
  }
}
