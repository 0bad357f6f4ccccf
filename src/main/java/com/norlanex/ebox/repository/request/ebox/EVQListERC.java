/*
 * Posts an EVQ request body to an eBox measure and returns the EVQ list the server sends back. The
 * path is measure/{id}/evq. Runtime failures are logged and become a null result, and the URL
 * builder is reset after every call.
 */
package com.norlanex.ebox.repository.request.ebox;

import android.util.Log;

import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQListJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQListPostJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestOperations;

public class EVQListERC extends EBOXHttpRequestCall {

    ////////////////////////////////////////////////////////////////////////////////
    // Constructors                                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public EVQListERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Public and Protected Methods                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public EVQListJson postEvqList(boolean secure, MeasureInfo measureInfo, EVQListPostJson evqListPostJson) {
        EVQListJson evqListJson = null;
        try {
            // The entity carries the given JSON object as its body. How it is built is left to the
            // inherited buildEntityWithBody.
            HttpEntity<?> entity = buildEntityWithBody(evqListPostJson);

            entity.getBody().toString();

            // Get a RESTful assistant
            RestOperations rest = getRestOperations(secure);

            // The path is built as measure, then the id when addIdIfValid accepts it, then evq,
            // and the builder is used for this call only.
            urlBuilder.addMeasure();
            urlBuilder.addIdIfValid(measureInfo.getId());
            urlBuilder.addEvq();

            // Call the remote server for EVQ list
            ResponseEntity<EVQListJson> aux = rest.exchange(urlBuilder.build(), HttpMethod.POST, entity, EVQListJson.class);

            evqListJson = aux.getBody();
        } catch (RuntimeException e) {
            Log.w("EBOXHttpRequestCall", "ERROR EVQ ", e);
            evqListJson = null;
        } finally {
            // The reset runs on every path, so a failed POST doesn't leave evq segments for the
            // next request.
            urlBuilder.reset();
        }

        return evqListJson;
    }

}
