package com.norlanex.ebox.repository.request.ebox;

import com.norlanex.ebox.domain.entities.json.ebox.input.EBoxInfoJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestOperations;

public class EBoxInfoERC extends EBOXHttpRequestCall {

    ////////////////////////////////////////////////////////////////////////////////
    // Constructors                                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public EBoxInfoERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Public and Protected Methods                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public EBoxInfoJson getEboxInfo(boolean secure) {

        EBoxInfoJson eBoxInfoJson = null;
        try {
            // Get a RESTful assistant
            RestOperations rest = getRestOperations(secure);

            urlBuilder.addSystem();
            String url = urlBuilder.build();

            // Build the request entity
            HttpEntity<?> request = buildEntity();

            // Call the remote server for EBox info
            ResponseEntity<EBoxInfoJson> aux = rest.exchange(url, HttpMethod.GET, request, EBoxInfoJson.class);

            eBoxInfoJson = aux.getBody();
        } catch (Exception e) {
            // Errors are ignored and null is returned
        } finally {
            urlBuilder.reset();
        }

        return eBoxInfoJson;
    }

    public EBoxInfoJson getEboxInfoById(boolean secure, String type) {

        EBoxInfoJson eBoxInfoJson = null;
        try {
            // Get a RESTful assistant
            RestOperations rest = getRestOperations(secure);

            urlBuilder.addSystem();
            String url = urlBuilder.buildWithType(type);

            // Build the request entity
            HttpEntity<?> request = buildEntity();

            // Call the remote server for EBox info
            ResponseEntity<EBoxInfoJson> aux = rest.exchange(url, HttpMethod.GET, request, EBoxInfoJson.class);

            eBoxInfoJson = aux.getBody();
        } catch (Exception e) {
            // Errors are ignored and null is returned
        } finally {
            urlBuilder.reset();
        }

        return eBoxInfoJson;
    }
}
