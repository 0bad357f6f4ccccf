/*
 * Binds the portrait fragment's single chart view, which is required, after the base class binds
 * its own views. unbind nulls it and then calls the base unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class WaveformPortraitFragment_ViewBinding extends BaseEboxDetailFragment_ViewBinding {
    private WaveformPortraitFragment target;

    public WaveformPortraitFragment_ViewBinding(WaveformPortraitFragment target, View source) {
        super(target, source);
        this.target = target;


        target.mChartFormPortrait = Utils.findRequiredView(source, R.id.chartwaveformportrait, "field 'mChartFormPortrait'");
    }

    @Override
    public void unbind() {
        WaveformPortraitFragment target = this.target;
        // The target reference is cleared first, so any later call fails on this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChartFormPortrait = null;

        super.unbind();
    }
}
