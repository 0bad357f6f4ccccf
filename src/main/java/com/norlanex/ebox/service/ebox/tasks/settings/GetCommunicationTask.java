package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.CommunicationEvent;
import com.norlanex.ebox.repository.ChartDataManager;

/**
 * Reads the communication settings using settingsId from SetupTaskBase.
 */
public class GetCommunicationTask extends SetupTaskBase {
    public GetCommunicationTask(Long settingsId) {
        super(null);
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        // settingsId is the value held by the base class after super(null).
        return new CommunicationEvent(chartDataManager.getCommunication(settingsId));
    }
}
