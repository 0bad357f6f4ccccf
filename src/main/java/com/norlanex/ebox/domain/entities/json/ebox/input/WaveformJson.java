package com.norlanex.ebox.domain.entities.json.ebox.input;

/**
 * Reply of the waveform calls (measure and realtime): the status wrapper plus one WaveformData.
 */
public class WaveformJson extends ResultBaseJson {
    private WaveformData data;

    public WaveformData getData() {
        return data;
    }

    public void setData(WaveformData data) {
        this.data = data;
    }
}
