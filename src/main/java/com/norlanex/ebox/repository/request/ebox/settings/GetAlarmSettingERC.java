/*
 * Reads the setting of one alarm with a GET on the setup, alarm and id segments and returns the
 * AlarmSettingJson body. The path is the same one the alarm delete and post classes build; only
 * the HTTP method and the response type differ.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.AlarmSettingJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class GetAlarmSettingERC extends EBOXHttpRequestCall {

    public GetAlarmSettingERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    public AlarmSettingJson fetchAlarmSetting(boolean isSecurityEnabled, Long alarmId) {
        try {
            RestOperations restOperations = getRestOperations(isSecurityEnabled);
            urlBuilder.addSetup();
            urlBuilder.addAlarm();
            // Uses addId rather than addIdIfValid, so the id is passed through as given.
            urlBuilder.addId(alarmId);
            // A GET carries no payload, so buildEntity() is used rather than buildEntityWithBody,
            // and the reply is mapped onto AlarmSettingJson.
            return ((ErrorHandlerRestOperationsDecorator) restOperations)
                    .exchange(
                            urlBuilder.build(),
                            HttpMethod.GET,
                            buildEntity(),
                            AlarmSettingJson.class
                    ).getBody();
        } finally {
            // Removes the alarm id and the other segments from the builder so a later call does
            // not inherit them.
            urlBuilder.reset();
        }
    }
}
