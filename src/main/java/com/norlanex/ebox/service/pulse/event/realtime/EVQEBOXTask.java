/*
 * A pulse task whose run does nothing and whose buildEvent returns null, so it produces no chart
 * event.
 */
package com.norlanex.ebox.service.pulse.event.realtime;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;

public class EVQEBOXTask extends PulseEventTask {

	@Override
	public void run() {
	}

	@Override
	protected BaseEvent buildEvent(ChartDataManager dataManager) {
		return null;
	}
}
