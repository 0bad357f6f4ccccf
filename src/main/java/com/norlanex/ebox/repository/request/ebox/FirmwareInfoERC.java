/*
 * Reads the eBox firmware information and requests firmware updates, all on the system/firmware
 * path. Both reads log any exception and return null. The update request passes exceptions on to
 * the caller. Every method resets the shared URL builder in a finally block.
 */
package com.norlanex.ebox.repository.request.ebox;

import android.util.Log;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.FirmwareEboxJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestOperations;

public class FirmwareInfoERC extends EBOXHttpRequestCall {

    ////////////////////////////////////////////////////////////////////////////////
    // Constructors                                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public FirmwareInfoERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Public and Protected Methods                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public FirmwareEboxJson getFirmwareInfo(boolean secure) {
        FirmwareEboxJson json = null;
        try {
            // Get a RESTful assistant
            RestOperations rest = getRestOperations(secure);

            // The segment order system then firmware gives the path system/firmware, which the
            // update request below uses too.
            urlBuilder.addSystem();
            urlBuilder.addFirmware();
            String url = urlBuilder.build();

            // Build the request entity
            HttpEntity<?> request = buildEntity();

            // Call the remote server for firmware info
            ResponseEntity<FirmwareEboxJson> aux = rest.exchange(url, HttpMethod.GET, request, FirmwareEboxJson.class);

            json = aux.getBody();
        } catch (Exception e) {
            Log.e("FirmwareInfoERC", "Error while requesting firmware info", e);
        } finally {
            urlBuilder.reset();
        }

        return json;
    }

    /**
     * Same path as getFirmwareInfo, but the URL comes from buildWithType with the given type, so
     * its final form depends on that builder method.
     */
    public FirmwareEboxJson getFirmwareInfoById(boolean secure, String idType) {
        FirmwareEboxJson json = null;
        try {
            // Get a RESTful assistant
            RestOperations rest = getRestOperations(secure);

            urlBuilder.addSystem();
            urlBuilder.addFirmware();
            String url = urlBuilder.buildWithType(idType);

            // Build the request entity
            HttpEntity<?> request = buildEntity();

            // Call the remote server for firmware info
            ResponseEntity<FirmwareEboxJson> aux = rest.exchange(url, HttpMethod.GET, request, FirmwareEboxJson.class);

            json = aux.getBody();
        } catch (Exception e) {
            Log.e("FirmwareInfoERC", "Error while requesting firmware info", e);
        } finally {
            urlBuilder.reset();
        }

        return json;
    }
    /**
     * This POSTs to the same system/firmware path that the reads GET, so only the HTTP method
     * separates update from query. With no catch block, REST errors reach the caller.
     */
    public ResultBaseJson requestFirmwareUpdate(boolean secure) {
        try {
            // Get a RESTful assistant
            RestOperations rest = getRestOperations(secure);

            urlBuilder.addSystem();
            urlBuilder.addFirmware();
            String url = urlBuilder.build();

            // Build the request entity
            HttpEntity<?> request = buildEntity();

            // Call the remote server for firmware update
            ResponseEntity<ResultBaseJson> aux = rest.exchange(url, HttpMethod.POST, request, ResultBaseJson.class);

            return aux.getBody();
        } finally {
            // Resetting here keeps the update's segments from leaking into the next request, even
            // when the POST throws.
            urlBuilder.reset();
        }
    }
}
