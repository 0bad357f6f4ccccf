/*
 * Event that carries a TaskRunnable wrapped in a FutureTask, so an executor can run it and whoever
 * holds the future can cancel it.
 */
package com.norlanex.ebox.service;

import com.norlanex.ebox.domain.event.BaseEvent;

import java.util.concurrent.FutureTask;

public class EBOXEvent extends BaseEvent {

    protected TaskRunnable runnable;

    protected FutureTask<Void> task;

    public EBOXEvent(TaskRunnable runnable) {
        super();
        this.runnable = runnable;

        this.createTask();
    }

    public void createTask() {
        // The task yields a null result; calling createTask again replaces it, and getTask then
        // returns the new one.
        this.task = new FutureTask<Void>(runnable, null);
    }

    public TaskRunnable getEBOXRunnable() {
        return runnable;
    }

    public FutureTask<Void> getTask() {
        return task;
    }

    @Override
    public boolean isValid() {
        return true;
    }

}
