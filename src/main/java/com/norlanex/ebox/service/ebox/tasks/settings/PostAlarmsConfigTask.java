/*
 * Sends the alarm entity given at construction to the data manager as an alarm configuration. The
 * returned result goes to the inherited createSettingsEvent, which decides which event the caller
 * receives.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class PostAlarmsConfigTask extends EBOXTask {

    protected AlarmEntity alarmEntity;

    public PostAlarmsConfigTask(AlarmEntity alarmEntity) {
        this.alarmEntity = alarmEntity;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        ResultBaseJson resultBaseJson = chartDataManager.postAlarmConfig(alarmEntity);
        return createSettingsEvent(resultBaseJson);
    }
}
