package com.norlanex.ebox.domain.entities.json.ebox.input;

import java.util.List;

/** A device answer whose data is a list of variable sets. */
public class BasicJson extends ResultBaseJson {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }
}
