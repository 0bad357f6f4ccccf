/*
 * Builds the portrait waveform event from one realtime request covering the saved waveform
 * selection plus the table variables derived from the waveform mapping. The same dataset is passed
 * as both arguments of the event, so, unlike the other portrait tasks, no subset is split off.
 */
package com.norlanex.ebox.service.pulse.event.realtime;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.WaveformPortraitChartDataDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;

import java.util.ArrayList;
import java.util.List;

public class WaveformPortraitEBOXTask extends PulseEventTask {

	@Override
	protected BaseEvent buildEvent(ChartDataManager dataManager) {
		// A new FilterInfo holds the merged list so the request can carry both sources; duplicates
		// between them are kept.
		FilterInfo fi = new FilterInfo(ChartType.WAVEFORM);
		List<EBOXVariableInfo> variables = new ArrayList<EBOXVariableInfo>();
		variables
				.addAll(ServiceLocator
						.getServiceLocator()
						.getGlobalApplicationInfo()
						.loadRealtimeFilter(ChartType.WAVEFORM)
						.getVariables());

		variables
				.addAll(ServiceLocator
						.getServiceLocator()
						.getGlobalApplicationInfo()
						.loadRealtimeFilter(ChartType.WAVEFORM)
						.createTableVariablesFilterInfoFrom(ServiceLocator.getServiceLocator().getWaveFormMapping())
						.getVariables());

		fi.setVariables(variables);

		ChartDataset data = dataManager.fetchWaveformRealtime(getShowProgress(),
				fi);

		return new WaveformPortraitChartDataDownloadedEvent(data, data);
	}

}
