/*
 * Posts the input settings given at construction and returns the event that the inherited
 * createSettingsEvent builds from the data manager's result.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostInputJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class PostInputTask extends EBOXTask {
    protected PostInputJson inputJson;

    public PostInputTask(PostInputJson inputJson) {
        this.inputJson = inputJson;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        return createSettingsEvent(chartDataManager.postInput(this.inputJson));
    }
}
