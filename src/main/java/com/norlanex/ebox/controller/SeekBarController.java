/*
 * Drives the time seek bar under a chart and its surrounding controls. The constructor binds the
 * real-time button and arrow views from the container, registers with the event bus and attaches
 * the real-time toggle listener. updateForMeasure() resets the bar to the measure's start. The
 * arrows step through the SeekBarLoader and move the progress and tooltip. Measure end-time events
 * push the bar to its new maximum. The real-time button starts or stops the pulse service.
 */
package com.norlanex.ebox.controller;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.anim.ToggleAnimation;
import com.norlanex.ebox.controller.graph.SeekBarLoader;
import com.norlanex.ebox.customviews.CustomSeekBar;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.measure.MeasureEndTimeChangedEvent;
import com.norlanex.ebox.util.ProgressInterface;

public class SeekBarController
{
    @BindView(R.id.real_time)
    protected ImageView mReset;

    protected CustomSeekBar seekBar;
    protected RelativeLayout container;
    protected TextView label;
    /**
     * Created on construction, so it posts to the looper of the thread that builds this
     * controller.
     */
    protected Handler handler = new Handler();
    protected SeekBarLoader loader = null;
    protected ChartType chartType;

    /**
     * Flips the container: a visible one is animated out and its tooltip hidden, while a hidden or
     * gone one is animated in.
     */
    protected Runnable toggleRunnable = new Runnable() {
        @Override
        public void run() {
            if (container.getVisibility() == View.VISIBLE) {
                container.startAnimation(ToggleAnimation.createToggleAnimation(container, false));
                seekBar.hideTooltip();
            } else {
                container.startAnimation(ToggleAnimation.createToggleAnimation(container, true));
            }
        }
    };

    public SeekBarController(
            final CustomSeekBar seekBar,
            final RelativeLayout container,
            final TextView label,
            final SeekBarLoader loader, final ChartType chartType) {
        this.seekBar = seekBar;
        this.container = container;
        this.label = label;
        this.loader = loader;
        this.chartType=chartType;
        seekBar.setChartType(chartType);
        // mReset and the arrow clicks are found inside container, so those views must exist there
        // or binding fails.
        ButterKnife.bind(this,container);
        // Registration is needed for onEventMainThread to receive MeasureEndTimeChangedEvent, and
        // it is undone only in finalize.
        EboxEventBus.register(this);
        mReset.setOnClickListener(new RealTimeButtonListener());

    }

    /**
     * Returns whatever the loader's stepBack() returns, so it has the same effect on the loader as
     * pressing the left arrow.
     */
    public long getStartTime() {
        return loader.stepBack();
    }

    /**
     * Returns the loader's stepForward() value, with the same effect as pressing the right arrow.
     */
    public long getEndTime() {
        return loader.stepForward();
    }

    /**
     * Resets the controls for a measure. The real-time button shows only while recording, and the
     * bar is shown at progress 0 with its start time taken from this chart type's granularity.
     */
    public void updateForMeasure(final MeasureInfo measureInfo) {
        if (ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasureState() == MEASURE_STATE.RECORDING) {
            mReset.setVisibility(View.VISIBLE);
        } else {
            mReset.setVisibility(View.GONE);
        }
        // Restores the selected real-time icon, but it does not reset the listener's own realTime
        // flag.
        mReset.setImageResource(R.drawable.ic_real_time_selected);
        container.setVisibility(View.GONE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        seekBar.setTextData(measureInfo.getStartMilliseconds(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType).getGranularity()));
        seekBar.initialize(this.label, loader, measureInfo.getStartMilliseconds(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType).getGranularity()));
    }

    /**
     * The long is narrowed to int, so values above Integer.MAX_VALUE wrap around.
     */
    public void setProgressTime(long percentage) {
        seekBar.setProgress((int) percentage);
    }

    public void scheduleToggle() {
        // The toggle runs 150 ms later on the handler's thread, not immediately.
        handler.postDelayed(toggleRunnable, 150);
    }

    @Override
    protected void finalize() throws Throwable {
        EboxEventBus.unregister(this);
        super.finalize();
    }

    /**
     * When the measure's end time moves, the bar's maximum is recalculated and the progress jumps
     * to that new end.
     */
    public void onEventMainThread(MeasureEndTimeChangedEvent event) {
        seekBar.updateMax();
        seekBar.setProgress(seekBar.getMax());
    }

    /**
     * Unlike the right arrow, this has no lower-bound check, so any limit at the start is left to
     * the loader.
     */
    @OnClick(R.id.left_seekbar_arrow)
    protected void onLeftArrowClick() {
        final long progress = loader.stepBack();
        setProgressTime(progress);
        this.seekBar.showTooltip();
        seekBar.updateTooltip(seekBar.formatTimeLabel(progress));
    }

    @OnClick(R.id.right_seekbar_arrow)
    protected void onRightArrowClick() {
        // Stepping forward is skipped once progress reaches the maximum, so the bar never moves
        // past the end.
        if (seekBar.getProgress() < seekBar.getMax()) {
            final long progress = loader.stepForward();
            setProgressTime(progress);
            this.seekBar.showTooltip();
            seekBar.updateTooltip(seekBar.formatTimeLabel(progress));
        }
    }

    public void setCustomSeekbarProgressInterfaceListener(ProgressInterface progressInterface){
        seekBar.setProgressInterfaceListener(progressInterface);
    }

    /**
     * Each click flips between real-time and paused. Turning real-time on moves the bar to its end
     * and starts the pulse, and turning it off stops the pulse.
     */
    protected class RealTimeButtonListener implements View.OnClickListener{
        /**
         * Starts as true, so the first click switches real-time off.
         */
        boolean realTime=true;
        @Override
        public void onClick(View v) {
            if(realTime){
                mReset.setImageResource(R.drawable.ic_real_time);
                realTime=false;
            }else{
                mReset.setImageResource(R.drawable.ic_real_time_selected);
                seekBar.setProgress(seekBar.getMax());
                realTime=true;
            }
            if(realTime){
                ServiceLocator.getServiceLocator().getThreadPooledEBOXService().startPulse();
            }else{
                ServiceLocator.getServiceLocator().getThreadPooledEBOXService().stopPulse();
            }
        }
    }

}
