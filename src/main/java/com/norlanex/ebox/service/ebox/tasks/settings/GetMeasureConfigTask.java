/*
 * Fetches the measure configuration for the settings id held by the setup base and returns it in a
 * MeasureConfigEvent.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.MeasureConfigEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public class GetMeasureConfigTask extends SetupTaskBase {
    public GetMeasureConfigTask(Long settingsId) {
        super(settingsId);
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        return new MeasureConfigEvent(chartDataManager.getMeasureConfig(settingsId));
    }
}
