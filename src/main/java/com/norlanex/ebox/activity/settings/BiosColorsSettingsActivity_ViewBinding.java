/*
 * Adds the required colour RadioGroup to the shared settings bindings and clears it before
 * releasing the base bindings.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class BiosColorsSettingsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
  private BiosColorsSettingsActivity target;

  public BiosColorsSettingsActivity_ViewBinding(BiosColorsSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if rg_colors is missing or is not a RadioGroup, naming the field in the
    // message.
    target.mColors = Utils.findRequiredViewAsType(source, R.id.rg_colors, "field 'mColors'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BiosColorsSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColors = null;

    super.unbind();
  }
}
