/*
 * Polls realtime harmonic data: buildEvent loads the saved realtime filter for the harmonics
 * chart, asks the data manager for the matching dataset with the current progress flag, and wraps
 * the result in a HarmonicRealtimeDownloadedEvent.
 */
package com.norlanex.ebox.service.pulse.event.realtime;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.HarmonicRealtimeDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;

public class HarmonicEBOXTask extends PulseEventTask {

	@Override
	protected BaseEvent buildEvent(ChartDataManager dataManager) {
		ChartDataset dataset = dataManager.getHarmonicRealtime(ServiceLocator
				.getServiceLocator().getGlobalApplicationInfo().loadRealtimeFilter(ChartType.HARMONICS), getShowProgress());
		return new HarmonicRealtimeDownloadedEvent(dataset);

	}

}
