/*
 * Binds the waveform controller's x-axis label TextView from the root view when constructed, and
 * clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.norlanex.ebox.controller.graph;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class WaveformGraphShinobiGraphController_ViewBinding implements Unbinder {
  private WaveformGraphShinobiGraphController target;

  public WaveformGraphShinobiGraphController_ViewBinding(
      WaveformGraphShinobiGraphController target, View source) {
    this.target = target;

    // Fails with an error naming this field if the view with this id is absent or is not a
    // TextView.
    target.xAxisLabel = Utils.findRequiredViewAsType(source, R.id.x_axis_label, "field 'xAxisLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    WaveformGraphShinobiGraphController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xAxisLabel = null;
  }
}
