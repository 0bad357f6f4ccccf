/*
 * Polls realtime phasor data by passing the progress flag and the saved phasor realtime filter to
 * the data manager, then wraps the result in a PhasorRealtimeDownloadedEvent.
 */
package com.norlanex.ebox.service.pulse.event.realtime;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.PhasorRealtimeDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;

public class PhasorEBOXTask extends PulseEventTask {

	@Override
	protected BaseEvent buildEvent(ChartDataManager dataManager) {
		return new PhasorRealtimeDownloadedEvent(dataManager.getPhasorRealtime(
				getShowProgress(), ServiceLocator.getServiceLocator()
						.getGlobalApplicationInfo()
						.loadRealtimeFilter(ChartType.PHASOR)));
	}

}
