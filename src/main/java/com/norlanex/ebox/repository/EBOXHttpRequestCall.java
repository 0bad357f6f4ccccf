/*
 * Base of all ebox request calls: it holds the URL builder and supplies JSON headers, request
 * entities and the error-handled RestOperations from the ServiceLocator.
 */
package com.norlanex.ebox.repository;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.Ebox;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestOperations;

public abstract class EBOXHttpRequestCall {
    protected EBOXURLBuilder urlBuilder;

    public EBOXHttpRequestCall(EBOXURLBuilder builder) {
        urlBuilder = builder;
    }
    /**
     * Carries headers only, with no body.
     */
    protected HttpEntity<?> buildEntity() {
        HttpHeaders headers = buildHeaders();
        return new HttpEntity<Object>(headers);
    }

    protected HttpEntity<?> buildEntityWithBody(Object data) {
        HttpHeaders headers = buildHeaders();
        return new HttpEntity<Object>(data,headers);
    }

    /**
     * Auth follows the selected ebox, not the builder's host. When an ebox is selected and
     * connected to the connection manager, a cm_device_id header holding its register code is
     * added along with the connection-manager basic credentials. Otherwise, including when no ebox
     * is selected, the ebox's own basic credentials are used.
     */
    protected HttpHeaders buildHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set(HttpHeaders.USER_AGENT, "ebox-app");
        Ebox selectedEbox = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getSelectedEbox();
        if ( selectedEbox != null && selectedEbox.isCorrectlyConnectedToCM()) {
            headers.add("cm_device_id", selectedEbox.getRegisterCode());
            headers.setBasicAuth("druser", "<CM_PASSWORD>");

        } else {
            headers.setBasicAuth("adminebox", "<EBOX_PASSWORD>");
        }
        return headers;
    }


    /**
     * The flag goes straight to the ServiceLocator, which returns the RestOperations used for the
     * request.
     */
    protected RestOperations getRestOperations(boolean removeDialog) {
        return ServiceLocator.getServiceLocator().getErrorHandledRestOperations(removeDialog);
    }
}
