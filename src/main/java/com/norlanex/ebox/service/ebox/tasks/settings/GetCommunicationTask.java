/*
 * Fetches the communication settings for the settings id given to the shared setup base, and
 * returns them in a CommunicationEvent.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.CommunicationEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public class GetCommunicationTask extends SetupTaskBase {
    public GetCommunicationTask(Long settingsId) {
        super(settingsId);
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        // settingsId is the value held by the base class.
        return new CommunicationEvent(chartDataManager.getCommunication(settingsId));
    }
}
