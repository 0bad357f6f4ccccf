/*
 * Fills AlarmViewHolder's five view fields from a row view and clears them on unbind. Every lookup
 * is required, so a row layout missing any of the ids fails in the constructor instead of leaving
 * a null field. unbind drops the target before clearing, so a second call throws
 * IllegalStateException.
 */
package com.norlanex.ebox.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

@UiThread
public class AlarmViewHolder_ViewBinding implements Unbinder {
  private AlarmViewHolder target;

  @UiThread
  public AlarmViewHolder_ViewBinding(AlarmViewHolder target, View source) {
    this.target = target;

    target.tvPhaseVariableUnit = Utils.findRequiredViewAsType(source, R.id.tv_phase_variable_unit, "field 'tvPhaseVariableUnit'", TextView.class);
    target.tvAlarmName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_name, "field 'tvAlarmName'", TextView.class);
    target.tvMinMax = Utils.findRequiredViewAsType(source, R.id.tv_min_max, "field 'tvMinMax'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'switchCompat'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing the row's views after unbinding.
    target.tvPhaseVariableUnit = null;
    target.tvAlarmName = null;
    target.tvMinMax = null;
    target.tvAction = null;
    target.switchCompat = null;
  }
}
