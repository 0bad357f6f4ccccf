/*
 * Sends BIOS settings to the device. The payload's nested getters are walked first, then the
 * payload is POSTed as the request body to the setup and bios segments, and the ResultBaseJson
 * reply is returned. The check, URL building and exchange all sit inside one try, so the shared
 * builder is reset whichever step fails.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostBiosJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class PostBiosERC extends EBOXHttpRequestCall {

    public PostBiosERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    /**
     * The getter return values are discarded; only the dereferences of bios, localTime and costCO2
     * matter. Leaf values such as eboxname or ntp1 may themselves be null without error, because
     * nothing is called on them. A null postBiosJson throws NullPointerException on the first
     * line.
     */
    private void validateBios(PostBiosJson postBiosJson) {
        // Touches every nested section so a missing one fails before the request is sent
        postBiosJson.getBios().getEboxname();
        postBiosJson.getBios().getLocalTime().getCurrentDate();
        postBiosJson.getBios().getPhaseColorProfile();
        postBiosJson.getBios().getLocalTime().getNtp1();
        postBiosJson.getBios().getLocalTime().getNtp2();
        postBiosJson.getBios().getCostCO2().getCoin();
        postBiosJson.getBios().getCostCO2().getCo2Minus();
        postBiosJson.getBios().getCostCO2().getCo2Plus();
        postBiosJson.getBios().getCostCO2().getCostMinus();
        postBiosJson.getBios().getCostCO2().getCostPlus();
    }

    public ResultBaseJson postBios(boolean isSecurityEnabled, PostBiosJson postBiosJson) {
        try {
            // The check comes before getRestOperations and before any segment is appended, so a
            // rejected payload never touches the client or the builder.
            validateBios(postBiosJson);
            RestOperations restOperations = getRestOperations(isSecurityEnabled);
            urlBuilder.addSetup();
            urlBuilder.addBios();
            return ((ErrorHandlerRestOperationsDecorator) restOperations)
                    .exchange(
                            urlBuilder.build(),
                            HttpMethod.POST,
                            buildEntityWithBody(postBiosJson),
                            ResultBaseJson.class
                    ).getBody();
        } finally {
            // Also runs when validateBios throws; in that case nothing was appended, and the reset
            // leaves the builder empty.
            urlBuilder.reset();
        }
    }
}
