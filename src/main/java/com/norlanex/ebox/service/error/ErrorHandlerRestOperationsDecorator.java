/*
 * Wraps another Spring RestOperations so that calls are forwarded unchanged and any failure goes
 * through one handler. Each overridden method calls the delegate method with the same signature
 * inside a try block. On any Exception, wrapHttpError calls HttpClientUtils.unbindProcessNetwork
 * with the application context and posts an HttpExceptionEvent carrying the exception on
 * EboxEventBus. It then returns a RuntimeException with that exception as cause, which the method
 * throws. Successful results pass through as the delegate produced them. The only state is the
 * delegate and the application context, both set once in the constructor.
 */
package com.norlanex.ebox.service.error;

import android.content.Context;

import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.util.HttpClientUtils;

import java.net.URI;
import java.util.Map;
import java.util.Set;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.RequestEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RequestCallback;
import org.springframework.web.client.ResponseExtractor;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestOperations;

public class ErrorHandlerRestOperationsDecorator implements RestOperations {

    /**
     * Does all the real HTTP work. It is never null-checked, so a null delegate makes each call
     * fail with a NullPointerException, which the catch blocks still route through wrapHttpError
     * and the event bus.
     */
    private RestOperations delegate;

    /**
     * Used only for the unbind call when a request fails.
     */
    private Context appContext;

    public ErrorHandlerRestOperationsDecorator(Context appContext, RestOperations delegate)
    {
        // Keeping getApplicationContext() rather than the given Context avoids holding a
        // shorter-lived Context such as an Activity. A null appContext throws NullPointerException
        // at construction.
        this.appContext = appContext.getApplicationContext();
        this.delegate = delegate;
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw wrapHttpError(...) and
     * methods with a return value need no trailing return statement. The unbind call has returned
     * before the event is posted.
     */
    private RuntimeException wrapHttpError(Exception exception)
    {
        HttpClientUtils.unbindProcessNetwork(this.appContext);

        EboxEventBus.postEvent(new HttpExceptionEvent(exception));

        // Every caught exception, including RestClientException and its subclasses, leaves as a
        // plain RuntimeException. Callers that need the original type or HTTP status must look at
        // getCause().
        return new RuntimeException(exception);
    }

    @Override
    public void delete(String s, Object... objects) throws RestClientException {
        // Catching Exception rather than only RestClientException means unchecked failures inside
        // the delegate also trigger the unbind and the event.
        try {
            delegate.delete(s, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> exchange(String s, HttpMethod httpMethod, HttpEntity<?> httpEntity, Class<T> aClass, Object... objects) throws RestClientException {
        try {
            return delegate.exchange(s, httpMethod, httpEntity, aClass, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T execute(String s, HttpMethod httpMethod, RequestCallback requestCallback, ResponseExtractor<T> responseExtractor, Object... objects) throws RestClientException {
        try {
            return delegate.execute(s, httpMethod, requestCallback, responseExtractor, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> getForEntity(String s, Class<T> aClass, Object... objects) throws RestClientException {
        try {
            return delegate.getForEntity(s, aClass, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T getForObject(String s, Class<T> aClass, Object... objects) throws RestClientException {
        try {
            return delegate.getForObject(s, aClass, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public HttpHeaders headForHeaders(String s, Object... objects) throws RestClientException {
        try {
            return delegate.headForHeaders(s, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public Set<HttpMethod> optionsForAllow(String s, Object... objects) throws RestClientException {
        try {
            return delegate.optionsForAllow(s, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> postForEntity(String s, Object o, Class<T> aClass, Object... objects) throws RestClientException {
        try {
            return delegate.postForEntity(s, o, aClass, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public URI postForLocation(String s, Object o, Object... objects) throws RestClientException {
        try {
            return delegate.postForLocation(s, o, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T postForObject(String s, Object o, Class<T> aClass, Object... objects) throws RestClientException {
        try {
            return delegate.postForObject(s, o, aClass, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public void put(String s, Object o, Object... objects) throws RestClientException {
        try {
            delegate.put(s, o, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public HttpHeaders headForHeaders(String s, Map<String, ?> map) throws RestClientException {
        try {
            return delegate.headForHeaders(s, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public URI postForLocation(String s, Object o, Map<String, ?> map) throws RestClientException {
        try {
            return delegate.postForLocation(s, o, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public void put(String s, Object o, Map<String, ?> map) throws RestClientException {
        try {
            delegate.put(s, o, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public void delete(String s, Map<String, ?> map) throws RestClientException {
        try {
            delegate.delete(s, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> exchange(String s, HttpMethod httpMethod, HttpEntity<?> httpEntity, Class<T> aClass, Map<String, ?> map) throws RestClientException {
        try {
            return delegate.exchange(s, httpMethod, httpEntity, aClass, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T execute(String s, HttpMethod httpMethod, RequestCallback requestCallback, ResponseExtractor<T> responseExtractor, Map<String, ?> map) throws RestClientException {
        try {
            return delegate.execute(s,httpMethod, requestCallback, responseExtractor, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> getForEntity(String s, Class<T> aClass, Map<String, ?> map) throws RestClientException {
        try {
            return delegate.getForEntity(s, aClass, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T getForObject(String s, Class<T> aClass, Map<String, ?> map) throws RestClientException {
        try {
            return delegate.getForObject(s, aClass, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public HttpHeaders headForHeaders(URI uri) throws RestClientException {
        try {
            return delegate.headForHeaders(uri);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public Set<HttpMethod> optionsForAllow(String s, Map<String, ?> map) throws RestClientException {
        try {
            return delegate.optionsForAllow(s, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> postForEntity(String s, Object o, Class<T> aClass, Map<String, ?> map) throws RestClientException {
        try {
            return delegate.postForEntity(s, o, aClass, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public URI postForLocation(URI uri, Object o) throws RestClientException {
        try {
            return delegate.postForLocation(uri, o);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T postForObject(String s, Object o, Class<T> aClass, Map<String, ?> map) throws RestClientException {
        try {
            return delegate.postForObject(s, o, aClass, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public void put(URI uri, Object o) throws RestClientException {
        try {
            delegate.put(uri, o);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public Set<HttpMethod> optionsForAllow(URI uri) throws RestClientException {
        try {
            return delegate.optionsForAllow(uri);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public void delete(URI uri) throws RestClientException {
        try {
            delegate.delete(uri);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> exchange(URI uri, HttpMethod httpMethod, HttpEntity<?> httpEntity, Class<T> aClass) throws RestClientException {
        try {
            return delegate.exchange(uri, httpMethod, httpEntity, aClass);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T execute(URI uri, HttpMethod httpMethod, RequestCallback requestCallback, ResponseExtractor<T> responseExtractor) throws RestClientException {
        try {
            return delegate.execute(uri, httpMethod, requestCallback, responseExtractor);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> getForEntity(URI uri, Class<T> aClass) throws RestClientException {
        try {
            return delegate.getForEntity(uri, aClass);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T getForObject(URI uri, Class<T> aClass) throws RestClientException {
        try {
            return delegate.getForObject(uri, aClass);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> postForEntity(URI uri, Object o, Class<T> aClass) throws RestClientException {
        try {
            return delegate.postForEntity(uri, o, aClass);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T postForObject(URI uri, Object o, Class<T> aClass) throws RestClientException {
        try {
            return delegate.postForObject(uri, o, aClass);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> exchange(String s, HttpMethod httpMethod, HttpEntity<?> httpEntity, ParameterizedTypeReference<T> parameterizedTypeReference, Object... objects) throws RestClientException {
        try {
            return delegate.exchange(s, httpMethod, httpEntity, parameterizedTypeReference, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> exchange(String s, HttpMethod httpMethod, HttpEntity<?> httpEntity, ParameterizedTypeReference<T> parameterizedTypeReference, Map<String, ?> map) throws RestClientException {
        try {
            return delegate.exchange(s, httpMethod, httpEntity, parameterizedTypeReference, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> exchange(URI uri, HttpMethod httpMethod, HttpEntity<?> httpEntity, ParameterizedTypeReference<T> parameterizedTypeReference) throws RestClientException {
        try {
            return delegate.exchange(uri, httpMethod, httpEntity, parameterizedTypeReference);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T patchForObject(String s, Object o, Class<T> aClass, Object... objects) throws RestClientException {
        try {
            return delegate.patchForObject(s, o, aClass, objects);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T patchForObject(String s, Object o, Class<T> aClass, Map<String, ?> map) throws RestClientException {
        try {
            return delegate.patchForObject(s, o, aClass, map);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> T patchForObject(URI uri, Object o, Class<T> aClass) throws RestClientException {
        try {
            return delegate.patchForObject(uri, o, aClass);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> exchange(RequestEntity<?> requestEntity, Class<T> aClass) throws RestClientException {
        try {
            return delegate.exchange(requestEntity, aClass);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }

    @Override
    public <T> ResponseEntity<T> exchange(RequestEntity<?> requestEntity, ParameterizedTypeReference<T> parameterizedTypeReference) throws RestClientException {
        try {
            return delegate.exchange(requestEntity, parameterizedTypeReference);
        }catch (Exception exception)
        {
            throw wrapHttpError(exception);
        }
    }
}
