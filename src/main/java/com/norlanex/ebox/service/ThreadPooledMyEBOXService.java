/*
 * Runs each MyEBOXEvent's task on a fixed pool of five threads, after registering with
 * EboxEventBus in the constructor.
 */
package com.norlanex.ebox.service;

import com.norlanex.ebox.domain.event.EboxEventBus;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPooledMyEBOXService {

	/**
	 * A SynchronousQueue holds no tasks, so a sixth concurrent task is rejected with
	 * RejectedExecutionException by the default policy rather than waiting.
	 */
	protected ThreadPoolExecutor executor = new ThreadPoolExecutor(
		5, //core pool size 
		5, //max pool size
		5, TimeUnit.MINUTES, //keep alive time
		new SynchronousQueue<Runnable>()); //work queue	

	public ThreadPooledMyEBOXService() {
		super();
		
		EboxEventBus.register(this);		
	}
	
	
	public void onEvent(MyEBOXEvent evt) {
		executor.execute(evt.getTask());
	}
}
