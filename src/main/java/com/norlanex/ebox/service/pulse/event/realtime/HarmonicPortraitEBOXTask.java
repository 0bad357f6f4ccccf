/*
 * Builds the portrait harmonics event. It makes one realtime request covering both the user's
 * selected harmonic variables and those derived through the harmonic mapping, then splits off the
 * harmonic series. The event carries the filtered dataset first and the full response second.
 */
package com.norlanex.ebox.service.pulse.event.realtime;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.Variables;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.HarmonicPortraitRealtimeDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;

import java.util.ArrayList;
import java.util.List;

public class HarmonicPortraitEBOXTask extends PulseEventTask {
	@Override
	protected BaseEvent buildEvent(ChartDataManager dataManager) {

		// The combined list goes into a new FilterInfo so the request can carry both the saved
		// selection and the mapped variables; duplicates between the two sources are not removed.
		FilterInfo fi =  new FilterInfo(ChartType.HARMONICS);
		List<EBOXVariableInfo> selectedVariables=new ArrayList<EBOXVariableInfo>();
		selectedVariables.addAll(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadRealtimeFilter(ChartType.HARMONICS).getVariables());
		selectedVariables.addAll(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadRealtimeFilter(ChartType.HARMONICS).createFilterInfoFrom(ServiceLocator.getServiceLocator().getHarmonicMapping()).getVariables());

		fi.setVariables(selectedVariables);

		ChartDataset dataset = dataManager.getHarmonicRealtime(fi,
				getShowProgress());

		ChartDataset dataset2 = new ChartDataset();
		List<Variables> auxDataset = new ArrayList<Variables>();

		// Keep only the harmonic values, whose ids start with "h"
		for (Variables v : dataset.getChartValues()) {
			// substring(0, 1) takes the first character, so an id such as h3 is kept while v1 is
			// dropped; an empty id would throw here.
			if (v.getId().substring(0, 1).equals("h")) {
				auxDataset.add(v);
			}
		}

		Variables[] results = new Variables[auxDataset.size()];

		for (int k = 0; k < auxDataset.size(); k++) {
			results[k] = auxDataset.get(k);
		}

		dataset2.setChartValues(results);

		return new HarmonicPortraitRealtimeDownloadedEvent(dataset2, dataset);
	}

}
