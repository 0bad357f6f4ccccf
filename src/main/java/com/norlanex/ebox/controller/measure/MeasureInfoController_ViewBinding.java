/*
 * Binds and unbinds the two text views of MeasureInfoController. The constructor looks up each
 * required view by id in the source view and writes it into the target's package-private fields.
 * unbind drops the target before clearing those fields, so a second call throws
 * IllegalStateException.
 */
package com.norlanex.ebox.controller.measure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class MeasureInfoController_ViewBinding implements Unbinder {
    private MeasureInfoController target;

    public MeasureInfoController_ViewBinding(MeasureInfoController target, View source) {
        this.target = target;

        target.mFilterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'mFilterText'", TextView.class);
        target.mMeasureEndDate = Utils.findRequiredViewAsType(source, R.id.measure_end_date, "field 'mMeasureEndDate'", TextView.class);
    }

    @Override
    public void unbind() {
        MeasureInfoController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilterText = null;
        target.mMeasureEndDate = null;
    }
}
