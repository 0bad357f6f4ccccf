/*
 * Shows configured alarms in a RecyclerView; each row has the alarm name, min/max limits,
 * phase/variable/unit, action and an enable switch. Row clicks and switch changes go to the
 * listener given in the constructor, through AlarmClickListener and AlarmCheckedChangeListener
 * objects created per bind. The same listener is also passed to every holder in newViewHolder. The
 * alarm list is held by reference, so its size and order set the rows.
 */
package com.norlanex.ebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.ebox.R;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Action;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Phase;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Unit;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Variable;
import com.norlanex.ebox.holders.AlarmViewHolder;
import com.norlanex.ebox.util.NumberUtils;
import com.norlanex.ebox.util.StringUtils;

import java.util.List;

public class AlarmsRecyclerAdapter extends RecyclerView.Adapter {

    private List<AlarmEntity> alarms;
    private Context context;
    protected AlarmRecyclerOnClickListener listener;

    public AlarmsRecyclerAdapter(Context context, List<AlarmEntity> dosierAlarms, AlarmRecyclerOnClickListener alarmListener) {
        this.context = context;
        this.alarms = dosierAlarms;

        this.listener = alarmListener;
    }


    public interface AlarmRecyclerOnClickListener {
        void onAlarmClicked(AlarmEntity alarm);

        void onSwitchChanged(AlarmEntity alarm, boolean checked, int itemClickNumber);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AlarmViewHolder alarmViewHolder = (AlarmViewHolder) holder;
        final AlarmEntity alarm = alarms.get(position);

        // A name that StringUtils reports as empty is shown as an empty string.
        alarmViewHolder.tvAlarmName.setText(StringUtils.isEmpty(alarm.getName()) ? "" : alarm.getName());
        // Both limits are formatted by NumberUtils and inserted into the alarm_min_max_format
        // string resource.
        alarmViewHolder.tvMinMax.setText(String.format(context.getString(R.string.alarm_min_max_format), "" + NumberUtils.format(alarm.getLimitDown()), NumberUtils.format(alarm.getLimitUp())));

        Phase phase = Phase.valueOf(alarm.getPhase());
        Variable variable = Variable.valueOf(alarm.getVariable());
        // The phase/variable/unit line is set only when both phase and variable resolve to
        // non-null values.
        if (phase != null && variable != null) {
            alarmViewHolder.tvPhaseVariableUnit.setText(String.format(context.getString(R.string.alarm_phase_variable_unit_format),
                    phase.toString(context),
                    variable.toString(context),
                    Unit.valueOf(alarm.getUnits()).toString()));
        }

        alarmViewHolder.tvAction.setText(Action.valueOf(alarm.getAction()).toString(context));
        // The old listener is removed before setChecked. Otherwise, restoring the stored state on
        // a recycled row would fire the previous alarm's change callback.
        alarmViewHolder.switchCompat.setOnCheckedChangeListener(null);
        alarmViewHolder.switchCompat.setChecked(Boolean.valueOf(alarm.getEnable()));
        alarmViewHolder.rootView.setOnClickListener(new AlarmClickListener(this,alarm));

        // Attached only after the switch holds the alarm's stored state, so only user toggles
        // reach onSwitchChanged.
        alarmViewHolder.switchCompat.setOnCheckedChangeListener(new AlarmCheckedChangeListener(this, alarm, alarmViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    /**
     * Each holder receives the adapter's listener when it is created, not when it is bound.
     */
    public AlarmViewHolder newViewHolder(ViewGroup parent) {

        return new AlarmViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_alarm_list_item, parent, false), listener);
    }
}
