package com.norlanex.ebox.repository.request.myebox;

import com.norlanex.ebox.repository.MyEBOXHttpRequestCall;
import com.norlanex.ebox.repository.MyEBOXURLBuilder;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestOperations;

/**
 * @class LoginMERC
 * @purpose Performs login against the myebox service.
 */
public class LoginMERC extends MyEBOXHttpRequestCall {

	/**
	 * @param urlBuilder
	 */
	public LoginMERC(MyEBOXURLBuilder urlBuilder) {
		super(urlBuilder);
	}
	
	/**
	 * @method login
	 * @return server response to the credential validation
	 */
	public Boolean login(boolean offline, String email, String password) {
		
		// Unlike the other myEBox calls, a failed request is not caught here and reaches the
		// caller. Only the builder is reset.
		try {
			
			this.urlBuilder.addUser();
			this.urlBuilder.addValidate();		
			
			// credentials are passed as uri variables so they get encoded
			String uri = this.urlBuilder.build() 
				+ "?email={email}"
				+ "&password={password}";
			
			RestOperations restOps = this.getRestOperations(offline);
			
			// email and password fill {email} and {password} by position, in that order. The
			// request body is the literal "{}".
			ResponseEntity<Boolean> responseArchive = restOps.exchange(uri, HttpMethod.POST,	this.createEntity("{}"),
					Boolean.class, email, password);

			return responseArchive.getBody();
		} finally {
			this.urlBuilder.clear();
		}

	}

}
