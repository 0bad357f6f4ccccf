/*
 * Shares variables of a measure repository by POSTing their indexes, wrapped in a ShareJson, to
 * the measure/{id}/file path. The server's ResultBaseJson is returned. Errors reach the caller,
 * and the URL builder is reset after each call.
 */
package com.norlanex.ebox.repository.request.ebox;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.ShareJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.web.client.RestOperations;

public class ShareERC extends EBOXHttpRequestCall {

    ////////////////////////////////////////////////////////////////////////////////
    // Constructors                                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public ShareERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Public and Protected Methods                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public ResultBaseJson postShare(boolean secure, Long idRepository, List<String> varIndexList) {

        try {
            ShareJson shareJson = new ShareJson();
            shareJson.setVarIndex(varIndexList);

            // A null index list throws NullPointerException here, before any request is made, and
            // the finally block still resets the builder.
            varIndexList.toString();
            // Get a RESTful assistant
            RestOperations rest = getRestOperations(secure);

            // The path is measure, then the id when addIdIfValid accepts it, then file, and it is
            // built before the entity.
            urlBuilder.addMeasure();
            urlBuilder.addIdIfValid(idRepository);
            urlBuilder.addFile();
            String aux = urlBuilder.build();
            // postForObject returns only the response body, so the HTTP status is not visible to
            // the caller.
            HttpEntity<?> request = buildEntityWithBody(shareJson);

            // Call the remote server
            return rest.postForObject(aux, request, ResultBaseJson.class);
        } finally {
            // The reset runs whether the POST succeeds or throws, so the next request starts with
            // no segments.
            urlBuilder.reset();
        }
    }
}
