/*
 * Reads the device firmware through getFirmwareEbox with its flag set to false and wraps the
 * result in a FirmwareStatusEvent.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.FirmwareStatusEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class FirmwareStatusTask extends EBOXTask {
    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        return new FirmwareStatusEvent(chartDataManager.getFirmwareEbox(false));

    }
}
