/*
 * Base task that keeps a settings id, which subclasses can read directly.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.service.EBOXTask;

public abstract class SetupTaskBase extends EBOXTask {

    protected Long settingsId;

    public SetupTaskBase(Long settingsId)
    {
        this.settingsId = settingsId;
    }
}
