/*
 * Butter Knife bindings for RMSPortraitFragment. After the base binding, the constructor assigns
 * four required chart views and fails if any id is missing from the layout. unbind nulls these
 * fields before running the base unbind, and a second unbind throws IllegalStateException because
 * target is already cleared.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;

/**
 * Auto generated Butter Knife view bindings.
 */
public class RMSPortraitFragment_ViewBinding extends BaseEboxDetailFragment_ViewBinding {
    private RMSPortraitFragment target;

    public RMSPortraitFragment_ViewBinding(RMSPortraitFragment target,
                                             View source) {
        super(target, source);
        this.target = target;

        target.chartRMSPortrait= Utils.findRequiredView(source, R.id.chart, "field 'chartRMSPortrait'");
        target.chartEnergyFrame= Utils.findRequiredView(source, R.id.chart_energy_frame, "field 'chartEnergyFrame'");
        target.mChartView=Utils.findRequiredView(source, R.id.chartrmsportrait, "field 'mChartView'");
        target.mEnergyChartView=Utils.findRequiredView(source, R.id.chartrmsenergyportrait, "field 'mEnergyChartView'");

    }

    @Override
    public void unbind() {
        RMSPortraitFragment target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        
        target.chartRMSPortrait = null;
        target.chartEnergyFrame = null;
        target.mChartView = null;
        target.mEnergyChartView = null;

        super.unbind();
    }
}
