/*
 * Task posted by the loader on EboxEventBus inside an EBOXEvent. run loads each request's measure
 * on whatever thread executes the task and keeps only the non-null results, each paired with its
 * request. It then posts to the Android main looper, where each measure is pushed into the graph
 * controller in request order and its optional visible window is applied. onDataLoaded is called
 * once at the end.
 */
package com.norlanex.ebox.controller.graph.rms;

import android.os.Handler;
import android.os.Looper;

import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.service.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

public class RequestDataTask extends TaskRunnable {
    private List<RequestData> requests = new ArrayList<>();
    private RMSGraphDataLoaderListener listener;
    private RMSGraphDataEBoxLoader loader;

    public RequestDataTask (RMSGraphDataLoaderListener listener, RMSGraphDataEBoxLoader loader) {
        this.listener = listener;
        this.loader = loader;
    }

    public RequestDataTask withRequests (List<RequestData> requests) {
        this.requests.addAll(requests);
        return this;
    }

    @Override
    public void run() {
        final List<GraphicMeasure> loadedMeasures = new ArrayList<>();
        // Kept index-aligned with loadedMeasures so each measure can find its request's window.
        final List<RequestData> loadedRequests = new ArrayList<>();

        for (RequestData requestData : requests) {
            GraphicMeasure loaded = requestData.loadGraphicMeasure();
            if (loaded != null) {
                loadedMeasures.add(loaded);
                loadedRequests.add(requestData);
            }
        }

        // Controller updates and the listener callback are posted to the main thread rather than
        // run on the loading thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < loadedMeasures.size(); i++) {
                    loader.getGraphController().setMeasure(loadedMeasures.get(i));
                    if (loadedRequests.get(i).rangeStart != null && loadedRequests.get(i).rangeEnd != null) {
                        loader.getGraphController().setVisibleRange(loadedRequests.get(i).rangeStart, loadedRequests.get(i).rangeEnd);
                    }
                }

                // Called even when every request returned null, so each onLoadingStarted is still
                // followed by this call.
                listener.onDataLoaded();
            }
        });
    }
}
