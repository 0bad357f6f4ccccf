package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Measure configuration of the ebox: granularity code (1..6) per variable code, in device order.
 */
public class MeasureConfigJson extends ResultBaseJson {

    /**
     * Protected, so MeasureConfigJson$$Parcelable in this package assigns it directly.
     */
    protected LinkedHashMap<String, Integer> data;

    public Map<String, Integer> getData() {
        return data;
    }

    public void setData(LinkedHashMap<String, Integer> data) {
        this.data = data;
    }
}
