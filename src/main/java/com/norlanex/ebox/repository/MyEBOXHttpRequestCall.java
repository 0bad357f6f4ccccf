/*
 * Base for MyEBOX request objects. It holds the URL builders that subclasses append path segments
 * to. It also builds JSON request entities with a Basic authorization header and obtains a
 * RestOperations instance from the ServiceLocator.
 */
package com.norlanex.ebox.repository;

import com.norlanex.ebox.ServiceLocator;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestOperations;

public abstract class MyEBOXHttpRequestCall {

    ////////////////////////////////////////////////////////////////////////////////
    // Attributes                                                                ///
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * URL builders used to template the URL to connect to.
     */
    protected MyEBOXURLBuilder urlBuilder;
    /**
     * This stays null when the one-argument constructor is used, so only subclasses built with
     * both builders may use it.
     */
    protected ConnectionManagerURLBuilder cmUrlBuilder;

    ////////////////////////////////////////////////////////////////////////////////
    // Constructors                                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public MyEBOXHttpRequestCall(MyEBOXURLBuilder urlBuilder) {
        this.urlBuilder = urlBuilder;
    }

    public MyEBOXHttpRequestCall(MyEBOXURLBuilder urlBuilder, ConnectionManagerURLBuilder cmUrlBuilder) {
        this.urlBuilder = urlBuilder;
        this.cmUrlBuilder = cmUrlBuilder;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Public and Protected Methods                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    protected HttpEntity<?> createEmptyEntity() {
        // Each entity gets new headers: JSON content type plus Basic authorization with fixed
        // credentials. The headers carry no body, which suits GET-style calls.
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.setBasicAuth("druser", "PASSWORD_PLACEHOLDER");
        return new HttpEntity<Object>(headers);
    }

    protected HttpEntity<?> createEntity(Object content) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.setBasicAuth("druser", "PASSWORD_PLACEHOLDER");
        return new HttpEntity<Object>(content, headers);
    }

    /**
     * The secure flag only chooses which RestOperations instance the ServiceLocator hands back.
     * Nothing is cached here.
     */
    protected RestOperations getRestOperations(boolean secure) {
        return ServiceLocator.getServiceLocator().getRestOperations(secure);
    }

}
