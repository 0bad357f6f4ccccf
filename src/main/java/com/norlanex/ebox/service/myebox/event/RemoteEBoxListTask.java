/*
 * Fetches the list of remote devices for one user through the data manager and returns it wrapped
 * in a RemoteEBoxListEvent.
 */
package com.norlanex.ebox.service.myebox.event;

import com.norlanex.ebox.domain.entities.json.ErrorEntity;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.myebox.RemoteEBoxListEvent;
import com.norlanex.ebox.domain.event.settings.ErrorSaveSettingEvent;
import com.norlanex.ebox.repository.MyEBOXDataManager;
import com.norlanex.ebox.service.MyEBOXTask;

public class RemoteEBoxListTask extends MyEBOXTask {

	protected String username;

	public RemoteEBoxListTask(String user) {
		this.username = user;
	}

	@Override
	protected BaseEvent buildEvent(MyEBOXDataManager dataSource) {
		// On any exception the task returns an ErrorSaveSettingEvent holding an ErrorEntity whose
		// code and message are each a single space, so a failure still yields an event.
		try {
			return new RemoteEBoxListEvent(dataSource.getEboxList(username));
		} catch (Exception e) {
			ErrorEntity error = new ErrorEntity();
			error.setCode(" ");
			error.setMessage(" ");
			return new ErrorSaveSettingEvent(error);
		}
	}

}
