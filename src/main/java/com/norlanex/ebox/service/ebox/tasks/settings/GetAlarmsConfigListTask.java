/*
 * Fetches the list of alarm configurations from the data manager and returns it in an
 * AlarmConfigListEvent, with no input and no validity check.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.AlarmConfigListEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class GetAlarmsConfigListTask extends EBOXTask {
    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        return new AlarmConfigListEvent(chartDataManager.getAlarmsConfigList());
    }
}
