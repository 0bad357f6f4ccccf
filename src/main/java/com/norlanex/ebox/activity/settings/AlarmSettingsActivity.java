/*
 * Shows the alarm list from the Parceler-wrapped "json" extra and routes edits. Flipping an
 * alarm's switch updates that entity and posts a PostAlarmsConfigTask on the event bus right away.
 * Tapping an alarm opens AlarmSettingsDetailsActivity for a result, and the returned alarm
 * replaces the list entry with the same id. The adapter is built on that same list, so
 * notifyDataSetChanged shows the change. A SavedSettingsEvent refreshes the list and hides the
 * progress indicator that the switch change showed.
 */
package com.norlanex.ebox.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.adapter.AlarmsRecyclerAdapter;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmConfigListJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.SavedSettingsEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.PostAlarmsConfigTask;

import org.parceler.Parcels;

public class AlarmSettingsActivity extends BaseSettingsActivity implements AlarmsRecyclerAdapter.AlarmRecyclerOnClickListener {

    private static final String TAG = "AlarmSettingsActivity";
    /**
     * Request code that onActivityResult checks to tell the details screen's result apart from any
     * other.
     */
    private static final int REQUEST_CODE_ALARM_DETAILS = 10;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the list the adapter is built on, so in-place edits to it show up after
     * notifyDataSetChanged.
     */
    protected AlarmConfigListJson alarmConfig;
    private AlarmsRecyclerAdapter adapter;

    @Override
    public void onSwitchChanged(AlarmEntity alarm, boolean isChecked, int position) {
        showProgress();
        // The entity from the adapter's list is changed in place, so the new state stays in the
        // list before any save event arrives; it is stored as the string "true" or "false".
        alarm.setEnable(String.valueOf(isChecked));
        // Enable/Disable alarm directly
        PostAlarmsConfigTask settingsTask = new PostAlarmsConfigTask(alarm);
        EboxEventBus.postEvent(new EBOXEvent(settingsTask));
    }

    @Override
    public void onAlarmClicked(AlarmEntity alarm) {
        // Open AlarmSettingsDetailsActivity with the selected item
        Intent intent = new Intent(this, AlarmSettingsDetailsActivity.class);
        // The key "alarm" must match the one the details screen reads and sends back.
        intent.putExtra("alarm", Parcels.wrap(alarm));
        startActivityForResult(intent, REQUEST_CODE_ALARM_DETAILS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When coming back from details, refresh items
        if (requestCode == REQUEST_CODE_ALARM_DETAILS && resultCode == Activity.RESULT_OK) {
            AlarmEntity selectedItem = Parcels.unwrap(data.getParcelableExtra("alarm"));
            // Iterate through alarm items and set the one updated there
            AlarmConfigListJson.DataEntity alarmData = alarmConfig.getData();
            // Every entry with a matching id is replaced, not just the first.
            for (int i = 0; i < alarmData.getAlarm().size(); i++) {
                if (alarmData.getAlarm().get(i).getAlarmId() == selectedItem.getAlarmId()) {
                    alarmData.getAlarm().set(i, selectedItem);
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new AlarmsRecyclerAdapter(this, alarmConfig.getData().getAlarm(), this);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_alarms);
        ButterKnife.bind(this);
        setToolbarTitle(getResources().getString(R.string.settings_alarm));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            alarmConfig = Parcels.unwrap(extras.getParcelable("json"));
        }
        getEboxApplication().trackScreen("Alarm settings Screen");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // With a missing config the adapter stays null, and setAdapter(null) leaves the list
        // empty.
        if (alarmConfig == null || alarmConfig.getData() == null) {
            Log.w(TAG, "Received null json. Skipping");
        } else {
            adapter = new AlarmsRecyclerAdapter(this, alarmConfig.getData().getAlarm(), this);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Nothing to gather here: changes are sent per alarm from onSwitchChanged or from the details
     * screen.
     */
    @Override
    protected void saveSettings() {
    }

    @Override
    public void onEventMainThread(SavedSettingsEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        hideProgress();
    }

}
