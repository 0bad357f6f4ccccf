/*
 * Polls realtime waveform data: buildEvent passes the progress flag and the saved waveform
 * realtime filter to the data manager and returns the dataset in a
 * WaveformChartDataDownloadedEvent.
 */
package com.norlanex.ebox.service.pulse.event.realtime;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.WaveformChartDataDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;

public class WaveformEBOXTask extends PulseEventTask {

	@Override
	protected BaseEvent buildEvent(ChartDataManager dataManager) {
		ChartDataset data = dataManager.fetchWaveformRealtime(getShowProgress(),
				ServiceLocator.getServiceLocator().getGlobalApplicationInfo()
						.loadRealtimeFilter(ChartType.WAVEFORM));
		return new WaveformChartDataDownloadedEvent(data);
	}

}
