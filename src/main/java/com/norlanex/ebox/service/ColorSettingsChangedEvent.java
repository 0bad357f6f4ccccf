/*
 * Event with no payload whose isValid check always passes.
 */
package com.norlanex.ebox.service;

import com.norlanex.ebox.domain.event.BaseEvent;

public class ColorSettingsChangedEvent extends BaseEvent {

	@Override
	public boolean isValid() {
		return true;
	}

}
