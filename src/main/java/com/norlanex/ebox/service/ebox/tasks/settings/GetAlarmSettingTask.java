/*
 * Fetches the alarm setting by calling getAlarmSetting with null, and wraps it in an
 * AlarmSettingEvent whose second argument is also null.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.AlarmSettingEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class GetAlarmSettingTask extends EBOXTask {
    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        return new AlarmSettingEvent(chartDataManager.getAlarmSetting(null),null);

    }
}
