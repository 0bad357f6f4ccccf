/*
 * Binds LogAlarmsActivity's alarm log list, checked against its AlarmLogList type, and its plain
 * empty view from the given view. unbind nulls both fields and then delegates to the base binding.
 */
package com.norlanex.ebox.activity.measure;

import android.view.View;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.BaseActivity_ViewBinding;
import com.norlanex.ebox.customviews.AlarmLogList;

public class LogAlarmsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogAlarmsActivity target;

  public LogAlarmsActivity_ViewBinding(LogAlarmsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.alarmLogList = Utils.findRequiredViewAsType(source, R.id.alarms_log_list, "field 'alarmLogList'", AlarmLogList.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    LogAlarmsActivity target = this.target;
    // Setting target to null marks the binding as released, so a second unbind hits the check
    // above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmLogList = null;
    target.emptyView = null;

    super.unbind();
  }
}
