/*
 * Fetches EVQ data for one measure. It posts a body with three fixed variable indexes to a URL
 * built from the measure id and the filter offset, and returns the decoded EVQDataJson. The shared
 * urlBuilder is reset afterwards, whether or not the call succeeds.
 */
package com.norlanex.ebox.repository.request.ebox.graphic;

import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQDataJson;
import com.norlanex.ebox.domain.entities.json.ebox.output.RealtimeRequestFilter;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

public class EVQDataERC extends EBOXHttpRequestCall {
    public EVQDataERC(final EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    public EVQDataJson requestEvqData(boolean forceRelogin, final MeasureInfo realtimeVariablesInfo, final FilterInfo realtimeFilterInfo) {
        try {
            final RealtimeRequestFilter body = new RealtimeRequestFilter();
            body.getVarIndex().add("z1139");
            body.getVarIndex().add("z516A");
            body.getVarIndex().add("z1158");

            final var entity = buildEntityWithBody(body);

            // Segments are added in order: measure, the id (only if addIdIfValid accepts it), evq,
            // then the offset. A null offset is sent as 1L, so offset null gives id 1 and offset 7
            // gives id 7.
            urlBuilder.addMeasure()
                    .addIdIfValid(realtimeVariablesInfo.getId())
                    .addEvq()
                    .addId(realtimeFilterInfo.getOffset() == null ? 1L : realtimeFilterInfo.getOffset());
            final var url = urlBuilder.build();

            var response = getRestOperations(forceRelogin).postForObject(url, entity, EVQDataJson.class);

            return response;
        } finally {
            // This runs even when the post throws, so the next call on this shared builder does
            // not inherit these path segments.
            urlBuilder.reset();
        }
    }
}
