package com.norlanex.ebox.controller.graph;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

/**
 * The type Evq graph shinobi graph controller binding.
 */
public class EVQGraphShinobiGraphController_ViewBinding implements Unbinder {
    private EVQGraphShinobiGraphController target;

    /**
     * Instantiates a new Evq graph shinobi graph controller binding.
     *
     * @param target the target
     * @param source the source
     */
    public EVQGraphShinobiGraphController_ViewBinding(EVQGraphShinobiGraphController target, View source) {
        this.target = target;

        // Throws if the layout has no x_axis_label view, or if that view is not a TextView.
        target.xAxisLabel = Utils.findRequiredViewAsType(source, R.id.x_axis_label, "field 'xAxisLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        EVQGraphShinobiGraphController target = this.target;
        // unbind() may run only once. The target is cleared here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xAxisLabel = null;
    }
}
