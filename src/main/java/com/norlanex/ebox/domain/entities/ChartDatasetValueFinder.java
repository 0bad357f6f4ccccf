package com.norlanex.ebox.domain.entities;

/**
 * Lookup contract for chart text: phase symbols, RMS values and plain values.
 */
public interface ChartDatasetValueFinder {
    String findPhase(int position);

    String findRMSValue(String variableId);

    String findValue(String variableId);
}
