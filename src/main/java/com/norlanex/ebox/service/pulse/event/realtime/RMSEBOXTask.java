/*
 * Polls the realtime RMS graph: buildEvent loads the saved RMS graph filter, fetches the dataset
 * with the current progress flag and returns it in an RMSRealtimeDownloadedEvent.
 */
package com.norlanex.ebox.service.pulse.event.realtime;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.RMSRealtimeDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;

public class RMSEBOXTask extends PulseEventTask {
	@Override
	protected BaseEvent buildEvent(ChartDataManager dataManager) {
		// Unlike the portrait variant, this passes the stored graph filter unchanged instead of
		// merging in the RMS values selection.
		FilterInfo fi = ServiceLocator
				.getServiceLocator().getGlobalApplicationInfo()
				.loadRealtimeFilter(ChartType.RMS_GRAPH);

		ChartDataset chartData = dataManager.getRmsGraphRealtime(getShowProgress(), fi);

		return new RMSRealtimeDownloadedEvent(chartData);
	}

}
