/*
 * Gets the info document of an eBox straight from the device's own address instead of through the
 * URL builder. The URL is the chosen protocol, then the ebox IP, then /ebox/info/. https is used
 * unless the ebox is flagged as reached through the connection manager, in which case
 * EboxApplication.cmProtocol is used. Errors are logged and give null.
 */
package com.norlanex.ebox.repository.request.ebox;

import android.util.Log;

import com.norlanex.ebox.EboxApplication;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InfoJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestOperations;

public class InfoERC extends EBOXHttpRequestCall {

    ////////////////////////////////////////////////////////////////////////////////
    // Constructors                                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public InfoERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Public and Protected Methods                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public InfoJson getCurrentInfo(boolean secure) {

        InfoJson infoJson = null;
        try {

            // The current ebox comes from the global application info. If it or any link in that
            // chain is null, the NullPointerException is caught below and the method returns null.
            Ebox ebox = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();

            String eboxUrl = ebox.getIp();

            String proto = "https://";
            Ebox currentEbox = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();
            // For the current ebox, the protocol is chosen by isCorrectlyConnectedToCM.
            if (currentEbox.isCorrectlyConnectedToCM()) {
                proto = EboxApplication.cmProtocol + "://";
            }

            String connection = proto + eboxUrl + "/ebox/info/";

            // Get a RESTful assistant
            RestOperations rest = getRestOperations(secure);

            // Build the request entity
            HttpEntity<?> entity = buildEntity();

            // Call the remote server for EBox info
            ResponseEntity<InfoJson> aux = rest.exchange(connection, HttpMethod.GET, entity, InfoJson.class);

            infoJson = aux.getBody();
        } catch (Exception e) {
            Log.e("InfoERC", "Error while requesting info", e);
        } finally {
            // The builder is reset even though this URL was assembled by hand, so any segments
            // left from earlier calls are discarded as well.
            urlBuilder.reset();
        }

        return infoJson;
    }


    /**
     * Same request as getCurrentInfo, but for the given ebox, and the protocol is chosen by
     * getIsConnectedThrougCM instead of isCorrectlyConnectedToCM. A null ebox throws inside the
     * try and gives null.
     */
    public InfoJson getInfo(boolean secure, Ebox ebox) {

        InfoJson infoJson = null;
        try {
            String eboxUrl = ebox.getIp();

            String proto = "https://";
            Ebox currentEbox = ebox;
            if (currentEbox.getIsConnectedThrougCM()) {
                proto = EboxApplication.cmProtocol + "://";
            }

            String connection = proto + eboxUrl + "/ebox/info/";

            // Get a RESTful assistant
            RestOperations rest = getRestOperations(secure);

            // Build the request entity
            HttpEntity<?> entity = buildEntity();

            // Call the remote server for EBox info
            ResponseEntity<InfoJson> aux = rest.exchange(connection, HttpMethod.GET, entity, InfoJson.class);

            infoJson = aux.getBody();
        } catch (Exception e) {
            // Any failure, from a null field to a REST error, is logged and leaves infoJson null.
            Log.e("InfoERC", "Error while requesting info", e);
        } finally {
            urlBuilder.reset();
        }

        return infoJson;
    }
}
