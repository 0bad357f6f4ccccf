/*
 * Polls realtime RMS values for the portrait screen with a fixed variable list from VariablesUtils
 * instead of a saved filter, under the portrait values chart type, and wraps the result in an
 * RMSPortraitValuesRealtimeDownloadedEvent.
 */
package com.norlanex.ebox.service.pulse.event.realtime;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.RMSPortraitValuesRealtimeDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;
import com.norlanex.ebox.util.VariablesUtils;

public class RMSPortraitValuesEBOXTask extends PulseEventTask {

	@Override
	protected BaseEvent buildEvent(ChartDataManager dataManager) {
		FilterInfo fi = new FilterInfo(ChartType.RMS_PORTRAIT_VALUES,
				VariablesUtils.getEboxPortraitRMSValuesVariableInfos());

		return new RMSPortraitValuesRealtimeDownloadedEvent(
				dataManager.getRmsValuesRealtime(getShowProgress(), fi));
	}

}
