/*
 * Plays the same role as the surface-backed view but draws into a texture view: it builds a
 * ChartRenderer, sets up an OpenGL ES 2 context and passes render, start and stop calls on to the
 * renderer. Transparency is fixed at construction, so background-colour requests are ignored.
 * Alpha level and scale are only stored.
 */
package com.rentavan.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.View;

/**
 * Chart drawing surface backed by a TextureView.
 */

@SuppressLint("NewApi") class ChartTextureView extends GLTextureView implements ChartRenderTarget,
        ChartSurface {

    private final ChartRenderer renderer;

    private float scale;
    private int alphaLevel;

    ChartTextureView(Context context, BaseChartView chart) {
        super(context);
        renderer = new ChartRenderer(chart, false, getResources());
        setEglContextClientVersion(2);
        setEglConfigChooser(new ChartEglConfigChooser());
        setRenderer(renderer);
        setRenderMode(0);
        // Make the background transparent
        setOpaque(false);
        // Clearing to a transparent colour works with setOpaque(false) so that the content behind
        // the view shows through undrawn areas.
        renderer.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void setAlphaLevel(int alphaLevel) {
        this.alphaLevel = alphaLevel;
    }

    @Override
    public void surfaceDestroyed(SurfaceTexture surface) {
        // The renderer hears of the destroyed surface before the superclass handles it.
        renderer.onSurfaceDestroyed();
        super.surfaceDestroyed(surface);
    }

    @Override
    public View asView() {
        return this;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // TextureView doesn't need to set the background colour.
        // The renderer's background is set to transparent on construction.
    }

    @Override
    public void stopRendering() {
        renderer.stopRendering();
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
