/*
 * Binds the landscape fragment's views. The constructor looks up each view in the given root and
 * stores it on the fragment, after the base class binds its own views. The crosshair container,
 * seek bar, tooltip, seek bar container and real-time icon are optional and can be null. The chart
 * view is required, so a layout without it fails at bind time. unbind clears the same fields and
 * then calls the base unbind. Calling unbind again throws IllegalStateException because the target
 * reference has been cleared.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.CustomSeekBar;

public class WaveformLandscapeFragment_ViewBinding extends BaseEboxDetailFragment_ViewBinding {
    private WaveformLandscapeFragment target;

    public WaveformLandscapeFragment_ViewBinding(WaveformLandscapeFragment target, View source) {
        super(target, source);
        this.target = target;

        target.llCrosshairContainer = Utils.findOptionalViewAsType(source, R.id.crosshair_container, "field 'llCrosshairContainer'", LinearLayout.class);
        target.mSeekBar = Utils.findOptionalViewAsType(source, R.id.seekbar, "field 'mSeekBar'", CustomSeekBar.class);
        target.mSeekBarTooltip = Utils.findOptionalViewAsType(source, R.id.seekbar_tooltip, "field 'mSeekBarTooltip'", TextView.class);
        target.rlSeekBarContainer = Utils.findOptionalViewAsType(source, R.id.seekbar_container, "field 'rlSeekBarContainer'", RelativeLayout.class);
        target.ivRealTime = Utils.findOptionalViewAsType(source, R.id.real_time, "field 'ivRealTime'", ImageView.class);
        target.mChartFormLandscape = Utils.findRequiredView(source, R.id.chartwaveformlanscape, "field 'mChartFormLandscape'");
    }

    @Override
    public void unbind() {
        WaveformLandscapeFragment target = this.target;
        // The target reference is nulled before the fields are cleared, so a second call reaches
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCrosshairContainer = null;
        target.mSeekBar = null;
        target.mSeekBarTooltip = null;
        target.rlSeekBarContainer = null;
        target.ivRealTime = null;
        target.mChartFormLandscape = null;

        super.unbind();
    }
}
