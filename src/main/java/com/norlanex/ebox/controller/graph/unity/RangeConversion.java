/*
 * One unit-conversion rule: amounts within min and max (both inclusive) select it. The value is
 * then multiplied by the factor when multiply is set, divided by it otherwise, and labelled with
 * unity.
 */
package com.norlanex.ebox.controller.graph.unity;

public class RangeConversion {

    protected Double min;
    protected Double max;
    protected Double conversionFactor;
    /**
     * Defaults to false, so a range divides unless setMultiply(true) is called; UnityConverter
     * reads it directly through package access.
     */
    protected boolean multiply = false;
    protected String unity;

    public Double getConversionFactor() {
        return conversionFactor;
    }

    public Double getMax() {
        return max;
    }

    public Double getMin() {
        return min;
    }

    public String getUnity() {
        return unity;
    }

    public void setConversionFactor(Double conversionFactor) {
        this.conversionFactor = conversionFactor;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public void setMultiply(boolean b) {
        this.multiply = b;
    }

    public void setUnity(String unity) {
        this.unity = unity;
    }
}
