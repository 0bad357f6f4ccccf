// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An x axis of named categories (String x values); each category sits at its index 0, 1, 2 ... */
public class CategoryAxis extends NumberAxis {
    private final Map<Object, Integer> indexes = new HashMap<Object, Integer>();
    private final List<Object> categories = new ArrayList<Object>();

    public CategoryAxis() {
    }

    /** The category at a whole index; other values have no label. */
    @Override
    public String getFormattedString(Double value) {
        long i = Math.round(value);
        if (Math.abs(value - i) > 1e-6 || i < 0 || i >= categories.size()) return "";
        return String.valueOf(categories.get((int) i));
    }

    /** Categories are numbered in the order they are first met in the series. */
    @Override
    double categoryIndex(Object value, int index) {
        Integer i = indexes.get(value);
        if (i == null) {
            i = categories.size();
            indexes.put(value, i);
            categories.add(value);
        }
        return i;
    }

    @Override
    void onDataChanged() {
        super.onDataChanged();
        indexes.clear();
        categories.clear();
    }
}
