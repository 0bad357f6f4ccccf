/*
 * Fetches the alarm configuration list from the device with a GET and returns the deserialized
 * AlarmConfigListJson. The URL is put together by appending the setup and alarm segments to the
 * builder inherited from EBOXHttpRequestCall, building it, and then clearing it, because that
 * builder is state kept across calls on the same object.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmConfigListJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class AlarmConfigListERC extends EBOXHttpRequestCall {

    public AlarmConfigListERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    /**
     * isSecurityEnabled only selects which RestOperations the base class returns. That object is
     * cast to ErrorHandlerRestOperationsDecorator, so any other implementation throws
     * ClassCastException before a request is sent.
     */
    public AlarmConfigListJson fetchAlarmConfigList(boolean isSecurityEnabled) {
        try {
            RestOperations restOperations = getRestOperations(isSecurityEnabled);
            urlBuilder.addSetup();
            urlBuilder.addAlarm();
            return ((ErrorHandlerRestOperationsDecorator) restOperations)
                    .exchange(
                            urlBuilder.build(),
                            HttpMethod.GET,
                            buildEntity(),
                            AlarmConfigListJson.class
                    ).getBody();
        } finally {
            // Runs after success and after exceptions, so the setup and alarm segments never carry
            // over into the next request built on this builder.
            urlBuilder.reset();
        }
    }
}
