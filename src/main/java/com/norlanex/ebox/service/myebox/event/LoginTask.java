/*
 * Wraps a login request as a task: buildEvent passes the stored username, password and remember
 * flag to the data manager's login and turns the outcome into an event.
 */
package com.norlanex.ebox.service.myebox.event;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.myebox.LoginEvent;
import com.norlanex.ebox.repository.MyEBOXDataManager;
import com.norlanex.ebox.service.MyEBOXTask;
import com.norlanex.ebox.service.error.HttpExceptionEvent;

public class LoginTask extends MyEBOXTask {

	protected String username;
	protected String password;
	protected boolean remember;

	public LoginTask(String user, String password, boolean remember) {
		this.username = user;
		this.password = password;
		this.remember = remember;
	}

	@Override
	protected BaseEvent buildEvent(MyEBOXDataManager dataSource) {
		// Any exception from login becomes an HttpExceptionEvent instead of propagating, so a
		// failed request still yields an event.
		try {
			return new LoginEvent(dataSource.login(username, password,
					remember));
		} catch (Exception e) {
			return new HttpExceptionEvent(e);
		}
	}

}
