/*
 * Fills the seven TextView fields of an alarm log row holder from the row view, and nulls them
 * again on unbind. Each field is found by its layout id. findRequiredViewAsType throws, naming the
 * field, if a view is missing or is not a TextView. The holder's constructor runs this through
 * ButterKnife.bind, so every field is set before the adapter binds any data.
 */
package com.norlanex.ebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class AlarmLogListAdapter$AlarmLogViewHolder_ViewBinding implements Unbinder {
    private AlarmLogListAdapter.AlarmLogViewHolder target;

    @UiThread
    public AlarmLogListAdapter$AlarmLogViewHolder_ViewBinding(AlarmLogListAdapter.AlarmLogViewHolder target,
                                                              View source) {
        this.target = target;

        // The last argument is only the label used in the exception message; the lookup itself
        // uses the resource id.
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_date_time, "field 'dateTime'", TextView.class);
        target.condAct = Utils.findRequiredViewAsType(source, R.id.tv_alarm_cond_act, "field 'condAct'", TextView.class);
        target.relatedAction = Utils.findRequiredViewAsType(source, R.id.tv_alarm_related_action, "field 'relatedAction'", TextView.class);
        target.timeOn = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time_on, "field 'timeOn'", TextView.class);
        target.mAlarmDelays = Utils.findRequiredViewAsType(source, R.id.tv_alarm_delays, "field 'mAlarmDelays'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_name, "field 'mName'", TextView.class);
        target.mLimits = Utils.findRequiredViewAsType(source, R.id.tv_alarm_limits, "field 'mLimits'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmLogListAdapter.AlarmLogViewHolder target = this.target;
        // The target reference is cleared before the fields, so a repeated unbind is reported as
        // an error instead of clearing an already detached holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the row's views from the holder.
        target.dateTime = null;
        target.condAct = null;
        target.relatedAction = null;
        target.timeOn = null;
        target.mAlarmDelays = null;
        target.mName = null;
        target.mLimits = null;
    }
}
