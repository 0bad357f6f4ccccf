/*
 * Posts the communication settings given at construction through the data manager. The result,
 * valid or not, goes unchanged to the inherited createSettingsEvent, which builds the event
 * returned to the caller.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostCommunicationJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class PostCommunicationTask extends EBOXTask {

    protected PostCommunicationJson communicationJson;

    public PostCommunicationTask(PostCommunicationJson communicationJson) {
        this.communicationJson = communicationJson;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        ResultBaseJson resultBaseJson = chartDataManager.postCommunication(communicationJson);
        return createSettingsEvent(resultBaseJson);
    }
}
