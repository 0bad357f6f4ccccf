/*
 * Base for chart download tasks: holds the filter and shared application info given at
 * construction, which subclasses read in buildEvent to request data for the current measure.
 */
package com.norlanex.ebox.service.ebox.tasks.graph;

import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.service.EBOXTask;

public abstract class GraphicMeasureTask extends EBOXTask {

    protected FilterInfo filterInfo;
    protected GlobalApplicationInfo globalInfo;

    public GraphicMeasureTask(FilterInfo _filterInfo, GlobalApplicationInfo _info) {
        filterInfo = _filterInfo;
        globalInfo = _info;
    }

}
