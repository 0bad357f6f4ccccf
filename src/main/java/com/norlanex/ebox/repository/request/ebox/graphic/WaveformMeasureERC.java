/*
 * Fetches a measure's waveform and returns it as a chart list with one element. It appends the
 * waveform segment to the shared urlBuilder and posts the entity it is given, expecting
 * WaveformJson. It then copies the extra variables, waveform values and total duration into a
 * single ChartDataset.
 */
package com.norlanex.ebox.repository.request.ebox.graphic;

import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.json.ebox.input.Variables;
import com.norlanex.ebox.domain.entities.json.ebox.input.WaveformJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.WaveformValues;
import com.norlanex.ebox.repository.EBOXMeasureHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import com.norlanex.ebox.domain.entities.json.ebox.output.MeasureRequestFilter;
import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.web.client.RestOperations;

public class WaveformMeasureERC extends EBOXMeasureHttpRequestCall<List<ChartDataset>> {
    public WaveformMeasureERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    @Override
    protected List<ChartDataset> send(RestOperations client, HttpEntity<MeasureRequestFilter> entity) {
        urlBuilder.addWaveform();
        final var response = client.postForObject(urlBuilder.build(), entity, WaveformJson.class);
        final var dataset = new ChartDataset();
        final var graphs = new ArrayList<ChartDataset>();

        // With no data, the dataset gets two empty arrays instead of nulls and totalTime is left
        // unset. The returned list holds one dataset whether or not data came back.
        if (response.getData() != null) {
            dataset.setChartValues(response.getData().getExtraVariables());
            dataset.setWaveformVariables(response.getData().getWaveformValues());
            dataset.setTotalTime(response.getData().getWfDuration());
        } else {
            dataset.setChartValues(new Variables[0]);
            dataset.setWaveformVariables(new WaveformValues[0]);
        }
        graphs.add(dataset);

        return graphs;
    }
}
