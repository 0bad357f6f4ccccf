/*
 * Polls realtime RMS values using the filter the measure info holds for the RMS values chart, and
 * wraps the result in an RMSValuesRealtimeDownloadedEvent.
 */
package com.norlanex.ebox.service.pulse.event.realtime;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.RMSValuesRealtimeDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;

public class RMSValuesEBOXTask extends PulseEventTask {

	@Override
	protected BaseEvent buildEvent(ChartDataManager dataManager) {
		FilterInfo fi = FilterRepository.getMeasureInfo().loadFilterInfo(
				ChartType.RMS_VALUES);

		// When no filter is stored, buildEvent returns null and makes no data request.
		if (fi == null)
			return null;

		return new RMSValuesRealtimeDownloadedEvent(
				dataManager.getRmsValuesRealtime(getShowProgress(), fi));
	}

}
