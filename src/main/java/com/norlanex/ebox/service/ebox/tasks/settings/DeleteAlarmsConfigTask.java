/*
 * Asks the data manager to delete the alarm configuration, passing null, and lets the inherited
 * applySettingsResult build the event from the result and a new DeleteAlarmEvent.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.DeleteAlarmEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class DeleteAlarmsConfigTask extends EBOXTask {
    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        ResultBaseJson resultBaseJson = chartDataManager.deleteAlarmConfig(null);
            return applySettingsResult(resultBaseJson,new DeleteAlarmEvent());
    }
}
