/*
 * Hosts a chart on a GL surface: it builds a ChartRenderer for the chart, configures an OpenGL ES
 * 2 context with the chart's config chooser, and forwards render, start, stop and
 * background-colour calls to that renderer. Alpha level and scale are only stored.
 */
package com.rentavan.charts;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * Chart drawing surface backed by a SurfaceView.
 */
class ChartSurfaceView extends GLSurfaceView implements ChartRenderTarget, ChartSurface {

    private final ChartRenderer renderer;

    private int alphaLevel;
    private float scale;

    ChartSurfaceView(Context context, BaseChartView chart) {
        super(context);
        renderer = new ChartRenderer(chart, false, getResources());

        setEglContextClientVersion(2);

        setEglConfigChooser(new ChartEglConfigChooser());

        setZOrderOnTop(false);

        setRenderer(renderer);

        setRenderMode(0);

        // A translucent pixel format lets the chart's transparent areas show what lies behind the
        // surface.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void setAlphaLevel(int alphaLevel) {
        this.alphaLevel = alphaLevel;
    }

    @Override
    public void stopRendering() {
        renderer.stopRendering();
    }

    @Override
    public View asView() {
        return this;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        renderer.setBackgroundColor(backgroundColor);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The renderer hears of the lost surface before the superclass handles it.
        renderer.onSurfaceDestroyed();
        super.surfaceDestroyed(holder);
    }

    @Override
    public void requestRender() {
        queueRender();
    }

    @Override
    public void startRendering() {
        renderer.startRendering();
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
    }

}
