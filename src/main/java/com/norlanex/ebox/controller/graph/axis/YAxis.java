/*
 * Marker interface with no members, implemented by UnitLabelNumberAxis.
 */
package com.norlanex.ebox.controller.graph.axis;

public interface YAxis {

}
