/*
 * Event carrying a single valid flag, settable after construction and reported through the
 * overridden isValid check.
 */
package com.norlanex.ebox.domain;

import com.norlanex.ebox.domain.event.BaseEvent;

/**
 * Zoom Confirmation Event
 */

public class ZoomConfirmationEvent extends BaseEvent {

	private boolean valid;

	public ZoomConfirmationEvent() {
		super();
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

}
