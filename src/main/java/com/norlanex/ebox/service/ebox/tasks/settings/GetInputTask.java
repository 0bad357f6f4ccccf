/*
 * Fetches the input settings for the settings id kept by the setup base and returns them in an
 * InputEvent.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.InputEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public class GetInputTask extends SetupTaskBase {
    public GetInputTask(Long settingsId) {
        super(settingsId);
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        return new InputEvent(chartDataManager.getInput(settingsId));
    }
}
