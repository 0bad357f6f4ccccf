/*
 * Variant of FilterInfo whose derived filters take their extra variables from
 * HarmonicsConfiguration.getExtraVariables instead of getConfig. The derived instances are always
 * HarmonicFilterInfo with chart type HARMONICS, whatever this instance's own chart type is.
 * Granularity, graph filter and offset are copied through the plain setters, which post no events.
 */
package com.norlanex.ebox.domain.entities.business;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;
import com.norlanex.ebox.domain.entities.configuration.HarmonicsConfiguration;

import java.util.ArrayList;
import java.util.List;

public class HarmonicFilterInfo extends FilterInfo {

	public HarmonicFilterInfo(ChartType aChartType) {
		super(aChartType);
	}

	@Override
	protected FilterInfo createFilterInfo(List<EBOXVariableInfo> aVarList) {
		// Ignores this instance's chart type and always fixes HARMONICS.
		return new HarmonicFilterInfo(ChartType.HARMONICS, aVarList);
	}

	@Override
	public FilterInfo createFilterInfoFrom(Configuration aConfiguration) {
		// Any Configuration that is not a HarmonicsConfiguration makes this cast throw
		// ClassCastException.
		HarmonicsConfiguration hc = (HarmonicsConfiguration) aConfiguration;
		ArrayList<EBOXVariableInfo> extraVariableList = new ArrayList<EBOXVariableInfo>();
		for (DetailConfiguration config : hc.getExtraVariables()) {
			extraVariableList.add(createEBOXVariableInfo(config.getCode()));
		}
		FilterInfo tableVariablesFilterInfo = createFilterInfo(extraVariableList);
		// Uses the setters that post no events, matching the base class's direct field copies.
		tableVariablesFilterInfo.setGranularity(getGranularity());
		tableVariablesFilterInfo.setGraphFilter(getGraphFilter());
		tableVariablesFilterInfo.setOffset(getOffset());
		return tableVariablesFilterInfo;
	}

	public HarmonicFilterInfo(ChartType aChartType, List<EBOXVariableInfo> aVariableList) {
		super(aChartType, aVariableList);
	}

	@Override
	public FilterInfo createFilterInfoFrom(List<EBOXVariableInfo> aVarList,
			Configuration aConfiguration) {
		HarmonicsConfiguration hc = (HarmonicsConfiguration) aConfiguration;
		ArrayList<EBOXVariableInfo> extraVariableList = new ArrayList<EBOXVariableInfo>();
		// Puts the caller's variables before the harmonics extras, without removing duplicates.
		extraVariableList.addAll(aVarList);
		for (DetailConfiguration config : hc.getExtraVariables()) {
			extraVariableList.add(createEBOXVariableInfo(config.getCode()));
		}
		FilterInfo tableVariablesFilterInfo = createFilterInfo(extraVariableList);
		tableVariablesFilterInfo.setGranularity(getGranularity());
		tableVariablesFilterInfo.setGraphFilter(getGraphFilter());
		tableVariablesFilterInfo.setOffset(getOffset());
		return tableVariablesFilterInfo;
	}
}
