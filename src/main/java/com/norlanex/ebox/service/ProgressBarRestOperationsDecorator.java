/*
 * Implements RestOperations by forwarding each call to one wrapped delegate. Most overloads post a
 * ProgressBarEvent with true before the call and run FilterRepository.setBusy(false) in finally,
 * so the reset happens whether the delegate returns or throws, and any RestClientException still
 * reaches the caller. The headForHeaders, postForLocation and put overloads, and the Map and URI
 * optionsForAllow overloads, forward directly with no event and no reset. A return value is
 * computed before the finally block runs, so callers get the delegate's result after the reset.
 */
package com.norlanex.ebox.service;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.activity.event.ProgressBarEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;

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

/**
 * 
 * @class ProgressBarRestOperationsDecorator
 * @purpose this class is a decorator for the Spring RestOperations object in order to display a progress bar
 * when all http connections are taking place.
 */
public class ProgressBarRestOperationsDecorator  implements RestOperations {
	
	/**
	 * @field delegate the Spring rest object
	 */
	protected RestOperations delegate;
	
	/**
	 * @method ProgressBarRestOperationsDecorator
	 * @param delegate Spring rest object to be decorated
	 */
	public ProgressBarRestOperationsDecorator(RestOperations delegate) {
		// The decorator keeps no state but this delegate; each overload ends in one call on it
		// with its arguments passed unchanged.
		this.delegate = delegate;
	}

	/**
	 * Varargs delete: the event goes out before the request and the busy flag is reset afterwards,
	 * even when the delete fails.
	 */
	@Override
	public void delete(String url, Object... urlVariables)
			throws RestClientException {
		
		try {			
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			
			delegate.delete(url, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
		
	}

	/**
	 * Class-typed exchange with positional URI variables, filled into the template placeholders in
	 * order.
	 */
	@Override
	public <T> ResponseEntity<T> exchange(String url, HttpMethod method,
			HttpEntity<?> requestEntity, Class<T> responseType,
			Object... urlVariables) throws RestClientException {
		
		try {			
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.exchange(url, method, requestEntity, responseType,
					urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * The event and reset wrap the whole execute call, including the callback and the extractor's
	 * work inside the delegate.
	 */
	@Override
	public <T> T execute(String url, HttpMethod method,
			RequestCallback requestCallback,
			ResponseExtractor<T> responseExtractor, Object... urlVariables)
			throws RestClientException {
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.execute(url, method, requestCallback,
					responseExtractor, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * getForEntity with positional variables, wrapped the same way as exchange.
	 */
	@Override
	public <T> ResponseEntity<T> getForEntity(String url, Class<T> responseType,
			Object... urlVariables) throws RestClientException {
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.getForEntity(url, responseType, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * Returns only the converted body; whatever the delegate returns, null included, is passed
	 * back unchanged.
	 */
	@Override
	public <T> T getForObject(String url, Class<T> responseType,
			Object... urlVariables) throws RestClientException {
		
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.getForObject(url, responseType, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
		
	}

	/**
	 * HEAD requests pass straight through: no headForHeaders overload posts an event or calls
	 * FilterRepository.setBusy.
	 */
	@Override
	public HttpHeaders headForHeaders(String url, Object... urlVariables)
			throws RestClientException {
		return delegate.headForHeaders(url, urlVariables);
	}

	/**
	 * This varargs optionsForAllow is wrapped, unlike the Map and URI overloads further down.
	 */
	@Override
	public Set<HttpMethod> optionsForAllow(String url, Object... urlVariables)
			throws RestClientException {
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.optionsForAllow(url, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * The request object is handed to the delegate as-is to be converted into the POST body.
	 */
	@Override
	public <T> ResponseEntity<T> postForEntity(String url, Object request,
			Class<T> responseType, Object... uriVariables)
			throws RestClientException {
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.postForEntity(url, request, responseType, uriVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * postForLocation forwards with no event or busy reset; the annotation silences deprecation
	 * warnings on this override.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public URI postForLocation(String url, Object request, Object... uriVariables)
			throws RestClientException {
		return delegate.postForLocation(url, request, uriVariables);
	}

	/**
	 * Like postForEntity, but only the converted body is returned.
	 */
	@Override
	public <T> T postForObject(String url, Object request,
			Class<T> responseType, Object... uriVariables)
			throws RestClientException {
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.postForObject(url, request, responseType, uriVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * PUT is forwarded untouched in all three overloads, so PUT calls never post a
	 * ProgressBarEvent or reset the busy flag.
	 */
	@Override
	public void put(String url, Object arg1, Object... uriVars)
			throws RestClientException {
		delegate.put(url, arg1, uriVars);
		
	}

	/**
	 * Map-variable HEAD overload, a direct forward like the varargs one.
	 */
	@Override
	public HttpHeaders headForHeaders(String url,
			Map<String, ?> urlVariables) throws RestClientException {
		return delegate.headForHeaders(url, urlVariables);
	}

	/**
	 * Map-variable postForLocation, also a direct forward.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public URI postForLocation(String url, Object request,
			Map<String, ?> urlVariables) throws RestClientException {
		return delegate.postForLocation(url, request, urlVariables);
	}

	/**
	 * Map-variable put, forwarded with no event.
	 */
	@Override
	public void put(String url, Object request,
			Map<String, ?> urlVariables) throws RestClientException {
		delegate.put(url, request, urlVariables);
		
	}

	/**
	 * URI overloads take an already built URI, so no template expansion happens; this one forwards
	 * directly.
	 */
	@Override
	public HttpHeaders headForHeaders(URI arg0) throws RestClientException {
		return delegate.headForHeaders(arg0);
	}

	@Override
	public URI postForLocation(URI url, Object request) throws RestClientException {
		return delegate.postForLocation(url, request);
	}

	@Override
	public void put(URI url, Object request) throws RestClientException {
		delegate.put(url, request);
		
	}

	/**
	 * Map-variable delete: same wrap as the varargs delete, with placeholders looked up by name in
	 * the map.
	 */
	@Override
	public void delete(String url, Map<String, ?> urlVariables)
			throws RestClientException {

		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			delegate.delete(url, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * Placeholders are filled from the map by key, so a url ending in {email} takes the value
	 * stored under email.
	 */
	@Override
	public <T> ResponseEntity<T> exchange(String url, HttpMethod method,
			HttpEntity<?> requestEntity, Class<T> responseType,
			Map<String, ?> urlVariables) throws RestClientException {
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate
					.exchange(url, method, requestEntity, responseType, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * Map-variable execute, wrapped like the varargs execute.
	 */
	@Override
	public <T> T execute(String url, HttpMethod method,
			RequestCallback requestCallback,
			ResponseExtractor<T> responseExtractor, Map<String, ?> urlVariables)
			throws RestClientException {
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.execute(url, method, requestCallback,
					responseExtractor, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * Map-variable getForEntity, wrapped.
	 */
	@Override
	public <T> ResponseEntity<T> getForEntity(String url, Class<T> responseType,
			Map<String, ?> urlVariables) throws RestClientException {
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.getForEntity(url, responseType, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * Map-variable getForObject, wrapped; only the body comes back.
	 */
	@Override
	public <T> T getForObject(String url, Class<T> responseType,
			Map<String, ?> urlVariables) throws RestClientException {
		try {			
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.getForObject(url, responseType, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * Direct forward, so an OPTIONS call is wrapped only when made through the varargs overload.
	 */
	@Override
	public Set<HttpMethod> optionsForAllow(String url,
			Map<String, ?> urlVariables) throws RestClientException {
		return delegate.optionsForAllow(url, urlVariables);
	}

	/**
	 * Map-variable postForEntity, wrapped.
	 */
	@Override
	public <T> ResponseEntity<T> postForEntity(String url, Object request,
			Class<T> responseType, Map<String, ?> urlVariables)
			throws RestClientException {
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.postForEntity(url, request, responseType, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * Map-variable postForObject, wrapped.
	 */
	@Override
	public <T> T postForObject(String url, Object request,
			Class<T> responseType, Map<String, ?> urlVariables)
			throws RestClientException {
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.postForObject(url, request, responseType, urlVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * URI optionsForAllow, a direct forward.
	 */
	@Override
	public Set<HttpMethod> optionsForAllow(URI arg0) throws RestClientException {
		return delegate.optionsForAllow(arg0);
	}

	/**
	 * URI delete keeps the wrap, unlike the URI put and postForLocation overloads.
	 */
	@Override
	public void delete(URI arg0) throws RestClientException {
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			delegate.delete(arg0);
		} finally {
			FilterRepository.setBusy(false);
		}
		
	}

	/**
	 * URI exchange with a Class response type, wrapped.
	 */
	@Override
	public <T> ResponseEntity<T> exchange(URI arg0, HttpMethod arg1, HttpEntity<?> arg2,
			Class<T> arg3) throws RestClientException {
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.exchange(arg0, arg1, arg2, arg3);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * URI execute, wrapped around the callback and extractor.
	 */
	@Override
	public <T> T execute(URI arg0, HttpMethod arg1, RequestCallback arg2,
			ResponseExtractor<T> arg3) throws RestClientException {
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.execute(arg0, arg1, arg2, arg3);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * URI getForEntity, wrapped.
	 */
	@Override
	public <T> ResponseEntity<T> getForEntity(URI arg0, Class<T> arg1)
			throws RestClientException {
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.getForEntity(arg0, arg1);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * URI getForObject, wrapped.
	 */
	@Override
	public <T> T getForObject(URI arg0, Class<T> arg1) throws RestClientException {
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.getForObject(arg0, arg1);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * URI postForEntity, wrapped.
	 */
	@Override
	public <T> ResponseEntity<T> postForEntity(URI arg0, Object arg1, Class<T> arg2)
			throws RestClientException {
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.postForEntity(arg0, arg1, arg2);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * URI postForObject, wrapped.
	 */
	@Override
	public <T> T postForObject(URI arg0, Object arg1, Class<T> arg2)
			throws RestClientException {
		
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.postForObject(arg0, arg1, arg2);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * A ParameterizedTypeReference carries full generic types such as ArrayList of a JSON class,
	 * which a Class argument cannot because of erasure; this variant takes positional variables.
	 */
	@Override
	public <T> ResponseEntity<T> exchange(String url, HttpMethod method,
			HttpEntity<?> entity, ParameterizedTypeReference<T> responseType,
			Object... uriVariables) throws RestClientException {
		try{
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.exchange(url, method, entity, responseType, uriVariables);			
		}finally{
			FilterRepository.setBusy(false);
		}
		
	}

	/**
	 * Generic-type exchange with named map variables, wrapped.
	 */
	@Override
	public <T> ResponseEntity<T> exchange(String url, HttpMethod method,
			HttpEntity<?> entity, ParameterizedTypeReference<T> responseType,
			Map<String, ?> uriVariables) throws RestClientException {
		
		try{
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.exchange(url, method, entity, responseType, uriVariables);			
		}finally{
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * Generic-type exchange on a built URI, wrapped.
	 */
	@Override
	public <T> ResponseEntity<T> exchange(URI url, HttpMethod method,
			HttpEntity<?> entity, ParameterizedTypeReference<T> responseType)
			throws RestClientException {
		
		try{
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.exchange(url, method, entity, responseType);			
		}finally{
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * PATCH with positional variables is wrapped, unlike PUT.
	 */
	@Override
	public <T> T patchForObject(String url, Object request, Class<T> responseType,
			Object... uriVariables) throws RestClientException {
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.patchForObject(url, request, responseType, uriVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * PATCH with map variables, wrapped.
	 */
	@Override
	public <T> T patchForObject(String url, Object request, Class<T> responseType,
			Map<String, ?> uriVariables) throws RestClientException {
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.patchForObject(url, request, responseType, uriVariables);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * PATCH on a built URI, wrapped.
	 */
	@Override
	public <T> T patchForObject(URI url, Object request, Class<T> responseType)
			throws RestClientException {
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.patchForObject(url, request, responseType);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * Method, URL, headers and body all come from the RequestEntity, so no separate variables are
	 * passed.
	 */
	@Override
	public <T> ResponseEntity<T> exchange(RequestEntity<?> requestEntity, Class<T> responseType)
			throws RestClientException {
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.exchange(requestEntity, responseType);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

	/**
	 * RequestEntity exchange with a generic response type, wrapped the same way.
	 */
	@Override
	public <T> ResponseEntity<T> exchange(RequestEntity<?> requestEntity,
			ParameterizedTypeReference<T> responseType) throws RestClientException {
		try {
			EboxEventBus.postEvent(new ProgressBarEvent(true));
			return delegate.exchange(requestEntity, responseType);
		} finally {
			FilterRepository.setBusy(false);
		}
	}

}
