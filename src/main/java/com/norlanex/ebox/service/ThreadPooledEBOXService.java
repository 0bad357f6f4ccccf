package com.norlanex.ebox.service;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.PageChangedEvent;
import com.norlanex.ebox.domain.event.StateChangeEvent;
import com.norlanex.ebox.domain.event.ebox.CancelledConnectionProcessEvent;
import com.norlanex.ebox.service.ebox.tasks.RequestEboxStateTask;
import com.norlanex.ebox.service.ebox.tasks.settings.GetAllConfigMeasureTask;
import com.norlanex.ebox.service.pulse.PulseBroadcaster;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @class ThreadPooledEBOXService
 * @purpose Service to handle transactions with eboxes connected to CM
 *
 */
public class ThreadPooledEBOXService {

    protected ExecutorService executor = null;

    private Future<?> currentFuture;

    protected PulseBroadcaster pulseBroadcaster;

    protected ChartType currentChartType;

    public ThreadPooledEBOXService(PulseBroadcaster PulseBroadcaster) {
        super();
        // 11 core and 11 max threads with a SynchronousQueue means nothing is queued. A task
        // submitted while all threads are busy is rejected with RejectedExecutionException. The
        // pulse broadcaster holds one thread for as long as its run lasts.
        this.executor = new ThreadPoolExecutor(
            11, //core pool size 
            11, //max pool size
            5, TimeUnit.MINUTES, //keep alive time
            new SynchronousQueue<Runnable>()); //work queue

        // Registration lets the EBOXEvent, StateChangeEvent and PageChangedEvent handlers below be
        // called from the bus.
        EboxEventBus.register(this);

        pulseBroadcaster = PulseBroadcaster;

        executor.execute(pulseBroadcaster);
    }

    public void cancelCurrent() {
            // currentFuture stays null until a RequestEboxStateTask or GetAllConfigMeasureTask has
            // been submitted. Calling this earlier does nothing. One cancellation
            // event is posted per loop pass.
            while(currentFuture != null && !currentFuture.isCancelled() && !currentFuture.isDone()) {
            	currentFuture.cancel(true);
            	EboxEventBus.postEvent(new CancelledConnectionProcessEvent());
            }
    }

    public void startPulse() {
        pulseBroadcaster.resume();
    }
    public void stopPulse() {
        pulseBroadcaster.pause();
    }

    //a future must be assigned to tasks
    //in order to be able to do a cancel(true) on them.
    public void onEvent(EBOXEvent evt) {
        if (!(evt.getEBOXRunnable() instanceof
              RequestEboxStateTask) && 
            !(evt.getEBOXRunnable() instanceof
              GetAllConfigMeasureTask)
        ) {
            executor.execute(evt.getTask());
        } else {
            // Only these two task types are tracked through submit's Future. Each submission
            // replaces the previous one, so only the latest can be cancelled.
            currentFuture =  executor.submit(evt.getTask());
        }        
    }

    public void setCurrentEventType(ChartType chartType) {
        this.currentChartType = chartType;

        // Re-evaluating the current measure state right away lets the pulse pick up the new chart
        // type without waiting for a state change.
        this.onEvent(
          new StateChangeEvent(
              ServiceLocator.getServiceLocator()
              .getGlobalApplicationInfo()
              .getCurrentMeasureState()));
    }

    public void onEvent(StateChangeEvent stateChangeEvent) {
        stateChangeEvent.isRealTime();
        // In real time the current chart type is queued on the broadcaster. Otherwise the
        // broadcaster is told to finish.
        if(stateChangeEvent.isRealTime()) {
            pulseBroadcaster.enqueue(this.currentChartType);
        } else {
            pulseBroadcaster.finish();
        }
    }

    public void onEvent(PageChangedEvent event) {
        pulseBroadcaster.resume();
    }
}
