/*
 * Builds the portrait RMS event from one realtime request that covers the selected RMS values
 * variables plus the RMS graph variables. The response's metadata is copied into a new dataset.
 * That dataset's series are then limited to the options selected in the graph filter. The event
 * carries this ordered subset first and the full response second.
 */
package com.norlanex.ebox.service.pulse.event.realtime;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.FilterOptions;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.json.ebox.input.Variables;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.RMSPortraitRealtimeDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;

import java.util.ArrayList;
import java.util.List;

public class RMSPortraitEBOXTask extends PulseEventTask {
	@Override
	protected BaseEvent buildEvent(ChartDataManager dataManager) {
		// The variable list starts as a copy of the RMS values selection, and the graph filter's
		// variables are appended to it next.
		FilterInfo filterInfoRMSGraph =  new FilterInfo(ChartType.RMS_GRAPH);
		List<EBOXVariableInfo> variables=new ArrayList<EBOXVariableInfo>();
		variables.addAll(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadRealtimeFilter(ChartType.RMS_VALUES).getVariables());
		filterInfoRMSGraph.setVariables(variables);

		filterInfoRMSGraph.getVariables().addAll(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadRealtimeFilter(ChartType.RMS_GRAPH).getVariables());

		ChartDataset auxDataset = dataManager.getRmsGraphRealtime(
				getShowProgress(), filterInfoRMSGraph);

		ChartDataset dataset = new ChartDataset();
		// Offset, phases, total time and id are copied over so the trimmed dataset describes the
		// same capture as the full response.
		dataset.setOffset(auxDataset.getOffset());
		dataset.setPhases(auxDataset.getPhases());
		dataset.setTotalTime(auxDataset.getTotalTime());
		dataset.setId(auxDataset.getId());

		List<Variables> results = new ArrayList<Variables>();
		Variables[] auxVars = auxDataset.getChartValues();
		FilterInfo fi = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadRealtimeFilter(ChartType.RMS_GRAPH);
		// Keep the selected values in the order of the graph filter options, without duplicates
		for (Filters f : fi.getGraphFilter().getFilters()) {
			for (FilterElem fe : f.getValues()) {
				for (FilterOptions fo : fe.getOptions()) {
					for (Variables v : auxVars) {
						// A series is kept when its id equals a selected option's code. For
						// example, if options A then B are selected and the response holds B then
						// A, results becomes A then B. The scan over results skips an id already
						// added, so an option that appears in two filter groups adds its series
						// only once.
						if (v.getId().equals(fo.getCode()) && fo.isSelected()) {
							boolean found = false;
							for (Variables var : results) {
								if (var.getId().equals(v.getId())) {
									found = true;
								}
							}
							if (!found) {
								results.add(v);
							}
						}
					}
				}
			}
		}

		Variables[] varsResults = new Variables[results.size()];

		for (int k = 0; k < results.size(); k++) {
			varsResults[k] = results.get(k);
		}

		dataset.setChartValues(varsResults);

		return new RMSPortraitRealtimeDownloadedEvent(dataset, auxDataset);
	}

}
