package com.norlanex.ebox.service.system;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class SystemTask extends EBOXTask {

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) throws InterruptedException {
        chartDataManager.loadEboxInfo(null);

        // The loaded information is not used; the task always ends with a NullPointerException
        throw null;
    }
}
