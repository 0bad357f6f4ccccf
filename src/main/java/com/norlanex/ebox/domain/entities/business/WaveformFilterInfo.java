/*
 * Filter settings for waveform graphs whose copies gather their variables from a configuration.
 * Both copy methods turn each configuration entry, except those whose code holds a "z", into a
 * variable. They build the copy through createFilterInfo and carry over granularity, graph filter
 * and offset. Only one of them keeps the caller's variables ahead of the configured ones.
 */
package com.norlanex.ebox.domain.entities.business;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Filtro personalizado para el tipo de gráficas Waveform
 *
 */
public class WaveformFilterInfo extends FilterInfo {

    public WaveformFilterInfo(ChartType chartType) {
        super(chartType);
    }

    public WaveformFilterInfo(ChartType chartType, List<EBOXVariableInfo> variables) {
        super(chartType, variables);
    }

    @Override
    protected FilterInfo createFilterInfo(List<EBOXVariableInfo> variables) {
        // Copies are plain FilterInfo objects fixed to ChartType.WAVEFORM, not WaveformFilterInfo,
        // whatever chart type this filter holds.
        return new FilterInfo(ChartType.WAVEFORM, variables);
    }

    @Override
    public FilterInfo createFilterInfoFrom(List<EBOXVariableInfo> vars, Configuration config) {
        // A new list is filled so the caller's list is left unchanged; the given variables come
        // first and the configured ones follow.
        List<EBOXVariableInfo> variables = new ArrayList<EBOXVariableInfo>();
        variables.addAll(vars);
        for (DetailConfiguration dc: config.getConfig()) {
            // Codes containing "z" are skipped
            if (!dc.getCode().contains("z")) {
                variables.add(createEBOXVariableInfo(dc.getCode()));
            }
        }
        FilterInfo clone = createFilterInfo(variables);

        clone.setGranularity(getGranularity());
        clone.setGraphFilter(getGraphFilter());
        clone.setOffset(getOffset());
        return clone;
    }

    @Override
    public FilterInfo createTableVariablesFilterInfoFrom(Configuration config) {
        // Only configured codes are used here; neither this filter's own variables nor any
        // caller-given ones are included.
        List<EBOXVariableInfo> variables = new ArrayList<EBOXVariableInfo>();
        for (DetailConfiguration dc: config.getConfig()) {
            // Codes containing "z" are skipped
            if (!dc.getCode().contains("z")) {
                variables.add(createEBOXVariableInfo(dc.getCode()));
            }
        }
        FilterInfo clone = createFilterInfo(variables);
        clone.setVariables(variables);

        clone.setGranularity(getGranularity());
        clone.setGraphFilter(getGraphFilter());
        clone.setOffset(getOffset());
        return clone;
    }
}
