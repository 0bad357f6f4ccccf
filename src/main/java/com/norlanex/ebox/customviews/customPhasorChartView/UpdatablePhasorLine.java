/*
 * Type through which PhasorView returns its lines; it declares no methods.
 */
package com.norlanex.ebox.customviews.customPhasorChartView;

public interface UpdatablePhasorLine {
}
