/*
 * Extends the chart controller contract for RMS charts with range, real-time and offset control.
 * It also exposes the chart type, the x axis and a way to supply the measure to draw.
 */
package com.norlanex.ebox.controller;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.rentavan.charts.NumberAxis;

/**
 * start() is redeclared here without changing its signature.
 */
public interface RMSGraphController extends ShinobiGraphController {

    @Override
    void start();
    
    void setVisibleRange(int low, int high);

    boolean isRealTime();

    void seekToOffset(Long offset);

    ChartType getCharType();

    NumberAxis getxAxis();

    void setMeasure(GraphicMeasure measure);

}
