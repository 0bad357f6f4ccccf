/*
 * Posts the installation settings given at construction through the data manager. The result goes
 * to the inherited createSettingsEvent, so the valid and invalid cases are handled the same way as
 * in the other post tasks here.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostInstallationJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class PostInstallationTask extends EBOXTask {

    protected PostInstallationJson installationJson;

    public PostInstallationTask(PostInstallationJson installationJson) {
        this.installationJson = installationJson;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        ResultBaseJson resultBaseJson = chartDataManager.postInstallation(installationJson);
        return createSettingsEvent(resultBaseJson);
    }
}
