/*
 * Callbacks around one page fetch: before the task is posted, and after results reach the graph.
 */
package com.norlanex.ebox.controller.graph.rms;

public interface RMSGraphDataLoaderListener {
    void onLoadingStarted();
    void onDataLoaded();
}
