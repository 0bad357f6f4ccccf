/*
 * Sends one alarm configuration to the device: a POST to the setup and alarm segments plus the
 * alarm's id, with the entity wrapped in PostAlarmJson as the request body. It returns the
 * device's ResultBaseJson reply and resets the shared builder in finally.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.PostAlarmJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class PostAlarmConfigERC extends EBOXHttpRequestCall {

    public PostAlarmConfigERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    /**
     * alarmEntity is used twice, for the id in the path and as the body. A null alarmEntity throws
     * NullPointerException at getAlarmId, after the setup and alarm segments were appended; reset
     * in finally clears them.
     */
    public ResultBaseJson postAlarmConfig(boolean isSecurityEnabled, AlarmEntity alarmEntity) {
        try {
            RestOperations restOperations = getRestOperations(isSecurityEnabled);
            urlBuilder.addSetup();
            urlBuilder.addAlarm();
            urlBuilder.addId(alarmEntity.getAlarmId());
            return ((ErrorHandlerRestOperationsDecorator) restOperations)
                    .exchange(
                            urlBuilder.build(),
                            HttpMethod.POST,
                            buildEntityWithBody(new PostAlarmJson(alarmEntity)),
                            ResultBaseJson.class
                    ).getBody();
        } finally {
            // Empties the builder whether the post succeeded or threw.
            urlBuilder.reset();
        }
    }
}
