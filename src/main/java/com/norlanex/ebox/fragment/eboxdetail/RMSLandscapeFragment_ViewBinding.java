/*
 * Butter Knife bindings for RMSLandscapeFragment. The constructor runs the base binding and then
 * writes the fragment's view fields from the inflated layout, and unbind clears them. Crosshair
 * and seek bar views are looked up as optional, so they become null when the layout lacks them.
 * The four chart views are required, so the lookup fails when one of them is missing. unbind may
 * run only once; a second call throws IllegalStateException because target is already null.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.CustomSeekBar;

/**
 * Auto generated Butter Knife view bindings.
 */
public class RMSLandscapeFragment_ViewBinding extends BaseEboxDetailFragment_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private RMSLandscapeFragment target;

    public RMSLandscapeFragment_ViewBinding(RMSLandscapeFragment target,
                                             View source) {
        super(target, source);
        this.target = target;

        target.llCrosshairContainer= Utils.findOptionalViewAsType(source, R.id.crosshair_container, "field 'llCrosshairContainer'",LinearLayout.class);
        target.llCrosshairValuesContainer= Utils.findOptionalViewAsType(source, R.id.crosshair_values_container, "field 'llCrosshairValuesContainer'",LinearLayout.class);
        target.tvCrosshairDate= Utils.findOptionalViewAsType(source, R.id.crosshair_date, "field 'tvCrosshairDate'",TextView.class);
        target.mSeekBar=Utils.findOptionalViewAsType(source, R.id.seekbar, "field 'mSeekBar'",CustomSeekBar.class);
        target.mSeekBarTooltip=Utils.findOptionalViewAsType(source, R.id.seekbar_tooltip, "field 'mSeekBarTooltip'",TextView.class);
        target.rlSeekBarContainer= Utils.findOptionalViewAsType(source,  R.id.seekbar_container, "field 'rlSeekBarContainer'",RelativeLayout.class);
        target.chartrmsportrait= Utils.findRequiredView(source, R.id.chart, "field 'chartrmsportrait'");
        target.chartenergyrmsportrait= Utils.findRequiredView(source, R.id.chart2, "field 'chartenergyrmsportrait'");
        target.chartRMSLandscape= Utils.findRequiredView(source, R.id.chartrmslanscape, "field 'chartRMSLandscape'");
        target.chartEnergyRMSLandscape= Utils.findRequiredView(source, R.id.chartrmsenergylanscape, "field 'chartEnergyRMSLandscape'");
    }

    /**
     * This subclass clears its own fields first and then lets super.unbind clear the base class
     * fields.
     */
    @Override
    public void unbind() {
        RMSLandscapeFragment target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCrosshairContainer = null;
        target.llCrosshairValuesContainer = null;
        target.tvCrosshairDate = null;
        target.mSeekBar = null;
        target.mSeekBarTooltip = null;
        target.rlSeekBarContainer = null;
        target.chartrmsportrait = null;
        target.chartenergyrmsportrait = null;
        target.chartRMSLandscape = null;
        target.chartEnergyRMSLandscape = null;

        super.unbind();
    }
}
