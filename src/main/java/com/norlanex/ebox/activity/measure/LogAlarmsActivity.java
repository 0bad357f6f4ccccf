/*
 * Shows the alarm log of one measure. onCreate binds the views, reads measureId from the intent,
 * sets up the toolbar, shows progress and posts a GetAlarmsLogTask. The AlarmLogListEvent reply
 * hands both the log entries and the alarm definitions to the AlarmLogList, hides progress, and
 * then shows either the list or the empty view.
 */
package com.norlanex.ebox.activity.measure;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.BaseWifiConnectedActivity;
import com.norlanex.ebox.customviews.AlarmLogList;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.settings.AlarmLogListEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.GetAlarmsLogTask;

public class LogAlarmsActivity extends BaseWifiConnectedActivity {
  public static final int NONE = 0;
  protected Long measureId;

  @BindView(R.id.empty_view)
  View emptyView;

  @BindView(R.id.alarms_log_list)
  AlarmLogList alarmLogList;

  /**
   * Back navigation here closes the screen directly through the toolbar listener rather than
   * through the options menu.
   */
  private void loadAlarmLog() {
    setToolbarTitle(getResources().getString(R.string.alarm_log));
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    mToolbar.setNavigationIcon(R.drawable.ic_navigation_arrow_back);
    // Progress stays visible until the AlarmLogListEvent handler hides it.
    showProgress();
    EboxEventBus.postEvent(new EBOXEvent(new GetAlarmsLogTask(measureId)));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_log_alarms);
    ButterKnife.bind(this);
    // getExtras is read without a check. A missing measureId extra yields 0.
    measureId = getIntent().getExtras().getLong("measureId");
    loadAlarmLog();
    getEboxApplication().trackScreen("Log Alarms Screen");
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(AlarmLogListEvent event) {
    // The list receives the alarm definitions alongside the log entries.
    alarmLogList.setAlarmData(event.getAlarmsJson().getData().getAlarmLogs(), event.getAlarmsJson().getData().getAlarms());
    hideProgress();
    // With no log entries the empty view is shown and the list is hidden.
    if (!event.getAlarmsJson().getData().getAlarmLogs().isEmpty()) {
      alarmLogList.setVisibility(View.VISIBLE);
      emptyView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.VISIBLE);
      alarmLogList.setVisibility(View.GONE);
    }
  }

}
