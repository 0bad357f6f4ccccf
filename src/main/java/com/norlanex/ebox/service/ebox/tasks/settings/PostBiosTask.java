/*
 * Posts the BIOS settings given at construction through the data manager. It turns the device's
 * result into the returned event with the inherited createSettingsEvent helper.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostBiosJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class PostBiosTask extends EBOXTask {

    protected PostBiosJson biosJson;

    public PostBiosTask(PostBiosJson biosJson) {
        this.biosJson = biosJson;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        ResultBaseJson resultBaseJson = chartDataManager.postBios(biosJson);
        return createSettingsEvent(resultBaseJson);
    }
}
