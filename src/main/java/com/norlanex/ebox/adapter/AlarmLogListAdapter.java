/*
 * Lists alarm log entries in a RecyclerView. Each log row is joined with its alarm definition
 * through a map keyed by alarm id. setAlarmsEntity must fill that map before any row binds,
 * because onBindViewHolder looks up the alarm for every log. The context field is captured when
 * the first holder is inflated, which happens before any bind. A row shows the name, timestamp,
 * condition, related action, time on, limits and delay of its alarm.
 */
package com.norlanex.ebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.domain.entities.AlarmLogsEntity;
import com.norlanex.ebox.domain.entities.AlarmsEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Phase;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Unit;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Variable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AlarmLogListAdapter extends RecyclerView.Adapter {

    private List<AlarmLogsEntity> logs = new ArrayList<>();
    /**
     * Rebuilt by setAlarmsEntity; when two alarms share an id, the later one in the list replaces
     * the earlier.
     */
    private Map<Integer, AlarmsEntity> alarmsById;
    /**
     * The application context of an inflated row, used only to resolve strings during bind.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    private AlarmsEntity getAlarm(int alarmId) {
        return alarmsById.get(alarmId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmLogViewHolder alarmLogViewHolder = (AlarmLogViewHolder) holder;
        String name = getAlarm(logs.get(position).getAlarmId()).getName();
        String condition = "";
        // An empty alarm name is shown as "-" so the row never has a blank name.
        name = name.equals("") ? "-" : getAlarm(logs.get(position).getAlarmId()).getName();

        // Formats as day/month/year with 24-hour time, using the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        alarmLogViewHolder.mName.setText(name);
        alarmLogViewHolder.dateTime.setText(sdf.format(logs.get(position).getData()));
        AlarmsEntity alarm = getAlarm(logs.get(position).getAlarmId());
        Phase phase = Phase.valueOf(alarm.getPhase());
        Variable variable = Variable.valueOf(alarm.getVariable());
        Unit unit = Unit.valueOf(alarm.getUnits());
        // When phase or variable is null, the condition stays empty. With phase text "P", variable
        // "V" and unit "U", the result is "P-V(U)"; with Phase.NONE it is "V(U)".
        if (phase != null && variable != null) {
            // The phase prefix is omitted when the alarm has no phase
            if (!phase.equals(Phase.NONE)) {
                condition = phase.toString(context) + "-";
            }
            condition = condition + variable.toString(context) + "(" + unit.toString() + ")";
        }
        alarmLogViewHolder.condAct.setText(condition);
        alarmLogViewHolder.relatedAction.setText(logs.get(position).getRelatedAction(alarmLogViewHolder.itemView.getContext()) + "");
        // The seconds string is appended with no separator, so any spacing must come from the
        // string resource.
        String timeOn = logs.get(position).getTimeOn() + context.getString(R.string.seconds);
        alarmLogViewHolder.timeOn.setText(timeOn);
        AlarmsEntity limitsAlarm = getAlarm(logs.get(position).getAlarmId());
        // Shown as lower limit, then " - ", then upper limit.
        alarmLogViewHolder.mLimits.setText(limitsAlarm.getLimitDown() + " - " + limitsAlarm.getLimitUp());
        String alarmDelay = getAlarm(logs.get(position).getAlarmId()).getDelay() + context.getString(R.string.seconds);
        alarmLogViewHolder.mAlarmDelays.setText(alarmDelay);
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Replaces the whole lookup map and does not call notifyDataSetChanged; set the alarms before
     * calling setAlarmsLogs so the refresh finds every id.
     */
    public void setAlarmsEntity(List<AlarmsEntity> alarmsEntities){
        alarmsById = new HashMap<>();
        for(AlarmsEntity aux : alarmsEntities) {
            alarmsById.put(aux.getAlarmId(), aux);
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    public void setAlarmsLogs(List<AlarmLogsEntity> logs){
        this.logs = logs;
        notifyDataSetChanged();
    }



    public AlarmLogViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_alarm_log_list_item, parent, false);
        context = view.getContext().getApplicationContext();
        return new AlarmLogViewHolder(view);
    }

    public static class AlarmLogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_alarm_date_time)
        TextView dateTime;

        @BindView(R.id.tv_alarm_cond_act)
        TextView condAct;

        @BindView(R.id.tv_alarm_related_action)
        TextView relatedAction;

        @BindView(R.id.tv_alarm_time_on)
        TextView timeOn;

        @BindView(R.id.tv_alarm_delays)
        TextView mAlarmDelays;

        @BindView(R.id.tv_alarm_name)
        TextView mName;

        @BindView(R.id.tv_alarm_limits)
        TextView mLimits;


        public AlarmLogViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
