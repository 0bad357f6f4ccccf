/*
 * Seek bar for moving through time: each progress step is an offset from a base timestamp, scaled
 * by the granularity stored for the chart type in the global filter info. While the user drags, a
 * tooltip TextView follows the thumb and shows the resulting date and time. On release, the
 * tooltip hides and the offset goes to a SeekBarLoader. setChartType must be called before
 * initialize, which reads the filter info, takes the container from the grandparent view and sets
 * the maximum from the current measure.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.graph.SeekBarLoader;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.util.ProgressInterface;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomSeekBar extends SeekBar {

    private static final String logTag = CustomSeekBar.class.getSimpleName();
    private ChartType chartType;
    private TextView tooltipView;
    /**
     * The drawable last passed to setThumb; updateTooltip reads its bounds to find the thumb.
     */
    private Drawable thumb;
    /**
     * Grandparent of this seek bar, set in initialize; its width limits the tooltip position, and
     * it is the view that hideTooltip collapses.
     */
    private View containerView;
    private SeekBarLoader seekBarLoader;
    private ProgressInterface progressListener;

    /**
     * Milliseconds timestamp that offset zero stands for; a value of zero makes every label empty.
     */
    private long baseTimestamp;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Sets the maximum to the current measure's max offset for the chart's granularity, cast to
     * int; nothing changes when the chart type has no filter info.
     */
    public void updateMax() {

        if (ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType) != null) {
            GRANULARITY granularity = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType).getGranularity();
            setMax((int) ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure().calculateMaxOffset(granularity).longValue());
        }

    }


    /**
     * Expects filter info to exist for chartType.
     */
    public String formatTimeLabel(long offset) {
        GRANULARITY granularity = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType).getGranularity();
        return formatTimestamp(granularity, baseTimestamp, offset);
    }

    public String formatTimestamp(GRANULARITY granularity, long baseTimestamp, long offset) {

        if (0 == baseTimestamp) return "";
        // Milliseconds per step. For example, FIVE_MINUTE with offset 3 gives 3 * 300000 = 900000 ms,
        // which is 15 minutes after the base.
        long factor;
        switch (granularity) {
            case ONE_SECOND:
                factor = 1000;
                break;
            case ONE_MINUTE:
                factor = 60 * 1000;
                break;
            case ONE_HOUR:
                factor = 60 * 60 * 1000;
                break;
            case FIFTEEN_MINUTES:
                factor = 15 * 60 * 1000;
                break;
            case FIVE_MINUTE:
                factor = 5 * 60 * 1000;
                break;
            case ONE_DAY:
                factor = 24 * 60 * 60 * 1000;
                break;
            // Granularities not listed step by one second.
            default:
                factor = 1000;
                break;
        }

        // offset is a long, so the product is computed in long; for example, ONE_DAY with offset 2
        // adds 172800000 ms.
        long timestamp = baseTimestamp + offset * factor;
        Date date = new Date();
        date.setTime(timestamp);
        // Uses the fixed pattern with German locale settings, whatever the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.GERMANY);
        return dateFormat.format(date);
    }

    /**
     * Hides the tooltip's parent and starts the collapse animation only when the container is
     * visible.
     */
    public void hideTooltip() {
        View tooltipParent = (View) tooltipView.getParent();
        tooltipParent.setVisibility(INVISIBLE);

        View animateView = containerView;
        if (animateView.getVisibility() == VISIBLE) {
            if (animateView.getVisibility() == VISIBLE) {
                animateView.startAnimation(createHeightAnimation(animateView, false));
            } else {
                animateView.startAnimation(createHeightAnimation(animateView, true));
            }
        }
    }

    /**
     * Measures the view's full height, sets the starting height, makes the view visible and
     * returns an animation that scales the height linearly over 230 ms; a collapse ends by setting
     * the view GONE, and the caller must start the animation.
     */
    private static Animation createHeightAnimation(final View view, final boolean expanding) {

        try {
            // getDeclaredMethod finds onMeasure only when the view's own class declares it; any
            // failure is printed, and the height measured earlier is used.
            Method m = view.getClass().getDeclaredMethod("onMeasure", int.class, int.class);
            m.setAccessible(true);
            m.invoke(
                    view,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(((View) view.getParent()).getMeasuredWidth(), MeasureSpec.AT_MOST)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        final int height = view.getMeasuredHeight();


        if (expanding) {
            view.getLayoutParams().height = 0;
        } else {
            view.getLayoutParams().height = height;
        }

        // Set visibility to VISIBLE
        view.setVisibility(View.VISIBLE);


        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                int newHeight;
                if (expanding) {
                    newHeight = (int) (height * interpolatedTime);
                } else {
                    // For example, a height of 200 at interpolatedTime 0.25 gives 50 when
                    // expanding and 150 when collapsing.
                    newHeight = (int) (height * (1 - interpolatedTime));
                }
                view.getLayoutParams().height = newHeight;
                view.requestLayout();

                // Only the final collapse frame hides the view, so it takes no space afterwards.
                if (interpolatedTime == 1 && !expanding)
                    view.setVisibility(View.GONE);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };


        // Set Duration
        anim.setDuration(230);

        return anim;
    }


    /**
     * Order matters: the tooltip and container must be set before hideTooltip, chartType must
     * already be set for the granularity lookup, and the listener is attached before
     * setProgress(0). The seek bar must sit inside at least two parent views.
     */
    public void initialize(TextView tooltipView, SeekBarLoader seekBarLoader, long timestamp) {
        // Set tooltip view & seek bar loader that are not directly accessible from here
        this.tooltipView = tooltipView;
        this.seekBarLoader = seekBarLoader;

        // The idea is that the seekBar is nested in a view.
        // We want access to the container of this seekBar.
        this.containerView = (View) getParent().getParent();

        // Initialize tooltipView text
        this.baseTimestamp = timestamp;
        GRANULARITY granularity = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType).getGranularity();
        tooltipView.setText(formatTimestamp(granularity, baseTimestamp, 0));

        updateMax();

        setOnSeekBarChangeListener(seekBarChangeListener);

        hideTooltip();

        setProgress(0);
    }

    public void setProgressInterfaceListener(ProgressInterface listener) {
        progressListener = listener;
    }

    /**
     * Centres the tooltip's parent over the thumb and clamps it to the range from 1 to the
     * container width minus the tooltip width minus 1. For example, with thumb left 420, parent x
     * 20, thumb width 30, tooltip width 100 and container width 500, the target is 405, which is
     * clamped to 399.
     */
    public void updateTooltip(String text) {
        tooltipView.setText(text);

        // Set tooltip position with seekBar thumb position
        int seekBarX = (int) ((View) getParent()).getX(); //TODO: Evitar llamada dependiente del layout, no es posible hacerlo mejor?
        int thumbX = thumb.getBounds().left + seekBarX;
        int targetX = thumbX +
                thumb.getBounds().width() / 2 - (tooltipView.getWidth() / 2);
        int minX = 1;
        int maxX = containerView.getWidth() - (tooltipView.getWidth() + 1);
        View tooltipParent = (View) tooltipView.getParent();
        if (targetX < minX) {
            tooltipParent.setX(minX);
        } else if (targetX > maxX) {
            tooltipParent.setX(maxX);
        } else {
            tooltipParent.setX(targetX);
        }
    }

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            hideTooltip();
            // When a loader is set, progressListener must also be set.
            if (seekBarLoader != null) {
                progressListener.showProgress();
                seekBarLoader.setOffset(getProgress());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            showTooltip();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // fromUser is ignored, so programmatic progress changes also update the tooltip.
            GRANULARITY granularity = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType).getGranularity();
            updateTooltip(formatTimestamp(granularity, baseTimestamp, progress));
        }

    };

    public void showTooltip() {
        View tooltipParent = (View) tooltipView.getParent();
        // Raises the tooltip's parent above the container by the tooltip's height plus 15 px.
        tooltipParent.setY(containerView.getY() - (tooltipView.getHeight() + 15));
        tooltipParent.setVisibility(VISIBLE);
    }


    public void setChartType(ChartType chartType) {
        this.chartType = chartType;
    }

    /**
     * Base timestamp that the seek bar offsets are added to
     *
     * @param ts The timestamp
     */
    public void setTextData(long ts) {
        // Affects only labels formatted afterwards; the tooltip text already shown is not
        // refreshed.
        this.baseTimestamp = ts;
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        this.thumb = thumb;
    }
}
