/*
 * Wires the four text views of a MeasureOptionsDialog from an inflated view tree into its fields,
 * and clears them again on unbind. The constructor fails at once if any id is missing or is not a
 * TextView.
 */
package com.norlanex.ebox.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class MeasureOptionsDialog_ViewBinding implements Unbinder {
  private MeasureOptionsDialog target;

  public MeasureOptionsDialog_ViewBinding(MeasureOptionsDialog target, View source) {
    this.target = target;

    target.textAlarm = Utils.findRequiredViewAsType(source, R.id.alarmsText, "field 'textAlarm'", TextView.class);
    target.textShare = Utils.findRequiredViewAsType(source, R.id.shareText, "field 'textShare'", TextView.class);
    target.textRemove = Utils.findRequiredViewAsType(source, R.id.removeText, "field 'textRemove'", TextView.class);
    target.textSettings = Utils.findRequiredViewAsType(source, R.id.settings_text, "field 'textSettings'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasureOptionsDialog target = this.target;
    // A second unbind throws here because the first one already set target to null, so callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAlarm = null;
    target.textShare = null;
    target.textRemove = null;
    target.textSettings = null;
  }
}
