/*
 * RecyclerView that shows alarm log entries as a vertical list, with its own AlarmLogListAdapter
 * and LinearLayoutManager set in the constructor. setAlarmData passes the alarm definitions and
 * then the logs to that adapter.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.ebox.adapter.AlarmLogListAdapter;
import com.norlanex.ebox.domain.entities.AlarmLogsEntity;
import com.norlanex.ebox.domain.entities.AlarmsEntity;

import java.util.List;

public class AlarmLogList extends RecyclerView {

    private Context context;

    private AlarmLogListAdapter adapter;

    public AlarmLogList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        adapter = new AlarmLogListAdapter();
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Both lists go straight to the adapter; this view keeps no reference to them.
     */
    public void setAlarmData(List<AlarmLogsEntity> logs, List<AlarmsEntity> alarmList) {
        adapter.setAlarmsEntity(alarmList);
        adapter.setAlarmsLogs(logs);
    }
}
