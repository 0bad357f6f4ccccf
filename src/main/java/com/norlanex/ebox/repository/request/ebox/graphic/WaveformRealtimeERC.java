/*
 * Realtime waveform request. The configureUrl hook adds the waveform segment, and toChartDataset
 * posts the entity and maps the WaveformJson reply into one ChartDataset. The mapping is the same
 * one the measure waveform call uses.
 */
package com.norlanex.ebox.repository.request.ebox.graphic;

import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.json.ebox.input.Variables;
import com.norlanex.ebox.domain.entities.json.ebox.input.WaveformJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.WaveformValues;
import com.norlanex.ebox.domain.entities.json.ebox.output.RealtimeRequestFilter;
import com.norlanex.ebox.repository.EBOXRealtimeHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import org.springframework.http.HttpEntity;
import org.springframework.web.client.RestOperations;

public class WaveformRealtimeERC extends EBOXRealtimeHttpRequestCall {
    public WaveformRealtimeERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    @Override
    protected void configureUrl(EBOXURLBuilder urlBuilderAlter) {
        urlBuilderAlter.addWaveform();
    }

    @Override
    protected ChartDataset toChartDataset(RestOperations client, HttpEntity<RealtimeRequestFilter> entity) {
        // This works on the urlBuilder field itself, unlike configureUrl, which receives its
        // builder as a parameter.
        urlBuilder.addWaveform();
        final var response = client.postForObject(urlBuilder.build(), entity, WaveformJson.class);
        final var dataset = new ChartDataset();

        // A reply without data gives empty Variables and WaveformValues arrays and no totalTime,
        // so chart code gets arrays rather than nulls.
        if (response.getData() != null) {
            dataset.setChartValues(response.getData().getExtraVariables());
            dataset.setWaveformVariables(response.getData().getWaveformValues());
            dataset.setTotalTime(response.getData().getWfDuration());
        } else {
            dataset.setChartValues(new Variables[0]);
            dataset.setWaveformVariables(new WaveformValues[0]);
        }

        return dataset;
    }
}
