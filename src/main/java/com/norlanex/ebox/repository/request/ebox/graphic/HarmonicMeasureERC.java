/*
 * Fetches harmonic data for a measure and wraps it as a chart list with one entry. The client and
 * request entity come into the overridden send hook. This class only appends the harmonic segment
 * to the shared urlBuilder, posts, and maps the reply.
 */
package com.norlanex.ebox.repository.request.ebox.graphic;

import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.json.ebox.input.BasicJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.Variables;
import com.norlanex.ebox.repository.EBOXMeasureHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import com.norlanex.ebox.domain.entities.json.ebox.output.MeasureRequestFilter;
import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.web.client.RestOperations;

public class HarmonicMeasureERC extends EBOXMeasureHttpRequestCall<List<ChartDataset>> {
    public HarmonicMeasureERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    @Override
    protected List<ChartDataset> send(RestOperations client, HttpEntity<MeasureRequestFilter> entity) {
        urlBuilder.addHarmonic();
        final var response = client.postForObject(urlBuilder.build(), entity, BasicJson.class);
        final var graphs = new ArrayList<ChartDataset>();
        final var chart = new ChartDataset();

        // Null or empty data gives an empty Variables array. Otherwise only the first data entry's
        // variables are used, so a reply with three entries still fills one chart from entry 0.
        if (response.getData() == null || response.getData().size() <= 0)
            chart.setChartValues(new Variables[0]);
        else
            chart.setChartValues(response.getData().get(0).getVariables().toArray(new Variables[response.getData().get(0).getVariables().size()]));

        graphs.add(chart);

        return graphs;
    }
}
