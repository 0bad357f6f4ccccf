/*
 * Base for chart polling tasks; subclasses pass showProgress to the data manager, and the
 * broadcaster clears it after dispatch.
 */
package com.norlanex.ebox.service.pulse.event;

import com.norlanex.ebox.service.EBOXTask;

public abstract class PulseEventTask extends EBOXTask {

	protected boolean showProgress = false;

	public boolean getShowProgress() {
		return showProgress;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

}
