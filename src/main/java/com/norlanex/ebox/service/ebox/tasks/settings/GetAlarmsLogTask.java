/*
 * Fetches the alarms log for the id given at construction and wraps it in an AlarmLogListEvent;
 * the id is passed through as is, including null.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.AlarmLogListEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class GetAlarmsLogTask extends EBOXTask {

    protected Long alarmsLogId;

    public GetAlarmsLogTask(Long alarmsLogId) {
        this.alarmsLogId = alarmsLogId;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        return new AlarmLogListEvent(chartDataManager.getAlarmsLog(alarmsLogId));
    }
}
