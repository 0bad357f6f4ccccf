/*
 * Lists chart kinds, each tied to the name of its filters screen; portrait and landscape variants
 * share one name.
 */
package com.norlanex.ebox.domain.entities;

public enum ChartType {

    RMS_VALUES("RMS Filters Screen"),
    RMS_PORTRAIT_VALUES("RMS Filters Screen"),
    HARMONICS("Harmonic Filters Screen"),
    HARMONICS_PORTRAIT("Harmonic Filters Screen"),
    WAVEFORM("Waveform Filters Screen"),
    WAVEFORM_PORTRAIT("Waveform Filters Screen"),
    EVQ("EVQ Filters Screen"),
    PHASOR("Phasor Filters Screen"),
    RMS_GRAPH("RMS Filters Screen"),
    RMS_PORTRAIT_GRAPH("RMS Filters Screen");

    private String mFiltersScreen;

    ChartType(String filtersScreen) {
        mFiltersScreen = filtersScreen;
    }

    /**
     * Selects by ordinal, so 2 gives HARMONICS; reordering constants changes which type each int
     * maps to, and an out-of-range int throws.
     */
    public static ChartType getFromType(int type) {
        return ChartType.values()[type];
    }

    public String getFiltersScreen() {
        return mFiltersScreen;
    }
}
