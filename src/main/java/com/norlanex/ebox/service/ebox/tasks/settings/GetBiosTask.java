/*
 * Reads the BIOS settings by calling getBios with null and wraps them in a BiosEvent; the setup
 * base is built with a null settings id.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.BiosEvent;
import com.norlanex.ebox.repository.ChartDataManager;

public class GetBiosTask extends SetupTaskBase {
    public GetBiosTask() {
        super(null);
    }
    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        return new BiosEvent(chartDataManager.getBios(null));
    }
}
