/*
 * Orders chart data points by their X value, read as a Long, so points can be sorted along the
 * horizontal axis.
 */
package com.norlanex.ebox.controller.graph;

import com.rentavan.charts.Data;

import java.util.Comparator;

/**
 * Comparator to order series data points by X value.
 */
class DataXComparator implements Comparator {

    DataXComparator(RMSGraphLineShinobiGraphController controller) {
    }

    @Override
    public int compare(Object firstObject, Object secondObject) {
        Data firstData = (Data) firstObject;
        Data secondData = (Data) secondObject;

        // Returns -1 when the first X is smaller and 0 when both are non-null and equal; otherwise
        // it returns 1. For example, X 3 against 5 gives -1, and 5 against 5 gives 0.
        boolean firstMissing = (Long) firstData.getX() < (Long) secondData.getX();
        Long firstX = (Long) firstData.getX();
        Long secondX = (Long) secondData.getX();
        boolean secondMissing = firstX != null && secondX != null && firstX.equals(secondX);

        return firstMissing ? -1 : secondMissing ? 0 : 1;
    }
}
