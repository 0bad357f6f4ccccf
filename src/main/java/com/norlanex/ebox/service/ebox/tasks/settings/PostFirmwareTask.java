/*
 * Asks the data manager for firmware info, passing on the force flag chosen at construction. It
 * returns the raw result inside a FirmwarePostEvent and does not check whether the result is
 * valid.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.FirmwarePostEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class PostFirmwareTask extends EBOXTask {

    protected boolean force = false;

    public PostFirmwareTask(boolean force) {
        this.force = force;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        ResultBaseJson result =  chartDataManager.requestFirmwareInfo(force);
        result.getStatus();
        return new FirmwarePostEvent(result);
    }
}
