/*
 * EBOXEvent subtype with no added members, handled by ThreadPooledMyEBOXService.
 */
package com.norlanex.ebox.service;

public class MyEBOXEvent extends EBOXEvent {

	public MyEBOXEvent(TaskRunnable runnable) {
		super(runnable);
	}
}
