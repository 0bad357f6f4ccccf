/*
 * Fetches the installation settings through getInstalation, which takes no id, and wraps the
 * result in an InstallationEvent.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.InstallationEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public class GetInstalationTask extends SetupTaskBase {
    public GetInstalationTask(Long settingsId) {
        super(settingsId);
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        return new InstallationEvent(chartDataManager.getInstalation());
    }
}
