/*
 * Binds the landscape fragment's three seek bar views from the inflated view by id, after the base
 * binding has bound its own fields. Each lookup is optional, so a layout without one of the ids
 * leaves that field null instead of failing. unbind clears the three fields, then the base fields,
 * and may run only once.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.CustomSeekBar;

public class RMSValuesLandscapeFragment_ViewBinding extends BaseEboxDetailFragment_ViewBinding {
    private RMSValuesLandscapeFragment target;

    public RMSValuesLandscapeFragment_ViewBinding(RMSValuesLandscapeFragment target, View source) {
        super(target, source);
        this.target = target;

        target.rlSeekBarContainer = Utils.findOptionalViewAsType(source, R.id.seekbar_container, "field 'rlSeekBarContainer'", RelativeLayout.class);
        target.mSeekBar = Utils.findOptionalViewAsType(source, R.id.seekbar, "field 'mSeekBar'", CustomSeekBar.class);
        target.mSeekBarTooltip = Utils.findOptionalViewAsType(source, R.id.seekbar_tooltip, "field 'mSeekBarTooltip'", TextView.class);
    }

    @Override
    public void unbind() {
        RMSValuesLandscapeFragment target = this.target;
        // A second unbind finds target already cleared and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlSeekBarContainer = null;
        target.mSeekBar = null;
        target.mSeekBarTooltip = null;

        super.unbind();
    }
}
