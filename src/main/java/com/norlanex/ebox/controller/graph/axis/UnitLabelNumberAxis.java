/*
 * Formats y-axis values through a UnityConverter built from the app formatter and the current
 * FilterUnityConverter.
 */
package com.norlanex.ebox.controller.graph.axis;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.graph.unity.FilterUnityConverter;
import com.norlanex.ebox.controller.graph.unity.UnityConverter;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.NumberRange;

public class UnitLabelNumberAxis extends NumberAxis implements YAxis {

    protected FilterUnityConverter filterUnityConverter;

    public UnitLabelNumberAxis(FilterUnityConverter converterSetup) {
        this.filterUnityConverter = converterSetup;
    }

    @Override
    public String getFormattedString(Double val) {
        // A new converter is built on every call, so a converter passed to setFilterUnityConverter
        // applies from the next label on.
        UnityConverter converter = new UnityConverter(ServiceLocator.getServiceLocator().getFormatter(), filterUnityConverter);
        // The axis data range maximum is passed along with the value, and that range must be a
        // NumberRange.
        return converter.convertValue(val, ((NumberRange) getDataRange()).getMaximum());
    }

    public void setFilterUnityConverter(FilterUnityConverter converter) {
        this.filterUnityConverter = converter;
    }

}
