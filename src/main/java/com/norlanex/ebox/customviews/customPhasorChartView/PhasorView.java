/*
 * Renders an animated phasor diagram on a SurfaceView from a background thread while other threads
 * register and update the phasor lines. startThread launches run(), which loops until stopThread
 * clears the running flag and joins it. Each frame locks the canvas and builds the ring geometry
 * from the canvas size on the first frame. It then turns the two arcs by one degree and draws the
 * rings, the scale and every registered line. The phasors map is shared with addPhasor,
 * updatePhasor and clearPhasors, all of which take phasorLock. Tooltip and visibility changes are
 * posted to the main looper, because views may be changed only on the UI thread.
 */
package com.norlanex.ebox.customviews.customPhasorChartView;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.configuration.ColorsHelper;
import com.norlanex.ebox.domain.entities.ChartType;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class PhasorView extends SurfaceView implements Runnable {
    public static final int ZERO_INDEX = 0;
    /**
     * Selects the paint of a new phasor line: COLOR_1 to COLOR_3 map to the L1 to L3 colors from
     * ColorsHelper.
     */
    public enum ColorLine {COLOR_1, COLOR_2, COLOR_3}
    private Point center;
    private boolean running = false;
    private int innerRadius;
    private int outerRadius;
    /**
     * Keyed by line name and iterated by the render thread, so structural changes go through
     * phasorLock to keep them from overlapping a frame's iteration.
     */
    protected Map<String, FlatPhasorLine> phasors = new Hashtable<>();
    protected Semaphore phasorLock = new Semaphore(1);
    /**
     * Serializes startThread and stopThread so a stop cannot interleave with creating the thread.
     */
    protected Semaphore threadLock = new Semaphore(1);
    private PhasorTooltip tooltip;
    private SemiCircle outerArc;
    private SemiCircle innerArc;
    private Circle centerDot;
    private Circle innerCircle;
    private Circle outerCircle;
    private PhasorScale scale;
    private Circle outerRing;

    private Thread renderThread;
    private SurfaceHolder surfaceHolder;

    private int backgroundColor;
    private Paint l1Paint;
    private Paint l2Paint;
    private Paint l3Paint;
    private Paint tickPaint;
    private Paint arrowPaint;
    private Point boxSize;
    private int boxSeparation;
    private Paint normalLinePaint;
    private Paint boldLinePaint;
    private Paint labelPaint;

    public PhasorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // In the layout editor no services or resources are set up and nothing is drawn.
        if(!isInEditMode()) {
            this.surfaceHolder = getHolder();
            this.backgroundColor = Color.rgb(231, 231, 231);
            initPaints();
            tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            tickPaint.setColor(Color.WHITE);
            tickPaint.setStyle(Paint.Style.STROKE);
            tickPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.tick_line));
            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            labelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_type_15_size));
            labelPaint.setStyle(Paint.Style.FILL);
            labelPaint.setColor(context.getColor(R.color.chart_tick_label));
            labelPaint.setTypeface(ResourcesCompat.getFont(context, R.font.fontfont_netto_pro_bold));
            arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            arrowPaint.setColor(Color.WHITE);
            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setStrokeWidth(getResources().getDimension(R.dimen.normal_line_arrow));

            boxSize = new Point(getResources().getDimensionPixelSize(R.dimen.box_width), getResources().getDimensionPixelSize(R.dimen.box_eight));
            boxSeparation = getResources().getDimensionPixelSize(R.dimen.box_separation);

            normalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            normalLinePaint.setColor(Color.rgb(246, 246, 246));
            normalLinePaint.setStyle(Paint.Style.STROKE);
            normalLinePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.normal_line));

            boldLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            boldLinePaint.setColor(Color.rgb(246, 246, 246));
            boldLinePaint.setStyle(Paint.Style.STROKE);
            boldLinePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.bold_line));

            // Places the surface above the window and gives it a pixel format with alpha.
            setZOrderOnTop(true);
            surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
            setBackgroundColor(Color.rgb(241, 241, 241));
        }
    }

    /**
     * Registers a named line drawn with the chosen paint, as an ArrowPhasorLine when withArrow is
     * set and otherwise as a CirclePhasorLine. A name already present is replaced, and the
     * returned object is the same instance the render thread draws.
     */
    public UpdatablePhasorLine addPhasor(String name, boolean withArrow, ColorLine colorLine) {
        final FlatPhasorLine phasor;
        final Paint paint;
        switch(colorLine) {
            case COLOR_1:
                paint = l1Paint;
                break;
            case COLOR_2:
                paint = l2Paint;
                break;
            case COLOR_3:
            // Any value not matched above also falls back to the L3 paint.
            default:
                paint = l3Paint;
        }
        if(withArrow) {
            phasor = new ArrowPhasorLine(getContext(), paint);
        }
        else {
            phasor = new CirclePhasorLine(paint);
        }
        try {
            phasorLock.acquire();
            phasors.put(name, phasor);
        } catch (InterruptedException e) {
            Log.w("PhasorView", "Error interrupted", e);
        }finally {
            phasorLock.release();
        }
        return phasor;
    }

    /**
     * Reads the Hashtable directly; a single get on it is synchronized, and an unknown name yields
     * null.
     */
    public UpdatablePhasorLine getPhasor(String name) {
        return phasors.get(name);
    }

    /**
     * Each call creates and starts a new render thread, and stopThread joins only the most recent
     * one.
     */
    public void startThread() {
        try {
            threadLock.acquire();
            this.renderThread = new Thread(this);
            this.running = true;
            this.renderThread.start();
        } catch (InterruptedException e) {
            Log.w("PhasorView", "Error interrupted", e);
        } finally {
            threadLock.release();
        }
    }

    /**
     * Zeroes the maximum of every registered line; updatePhasor later raises it again from the
     * stored values of lines of the same type.
     */
    public void resetMaxValues() {
        for (FlatPhasorLine phasor : this.phasors.values()) {
            phasor.setMaxValue(0);
        }
    }

    /**
     * Clearing running lets the render loop exit after its current frame, and join then waits for
     * it. The join is retried if this thread is interrupted, and the method returns at once if no
     * thread was started.
     */
    public void stopThread() {
        boolean retry = true;
        try {
            threadLock.acquire();
            this.running = false;
            while (retry) {
                try {
                    if(this.renderThread != null) {
                        this.renderThread.join();
                        retry = false;
                    } else {
                        break;
                    }
                } catch (InterruptedException e) {
                    Log.w("PhasorView", "Interrupted");
                }
            }
            this.renderThread = null;
        } catch (InterruptedException e) {
            Log.w("PhasorView", "Error interrupted", e);
        } finally {
            threadLock.release();
        }
    }

    @Override
    public void run() {
        while (this.running) {
            // While the surface is not valid, no frame is drawn and the loop checks again.
            if (this.surfaceHolder.getSurface().isValid()) {
                long preNano = System.currentTimeMillis();
                Canvas canvas;
                try {
                    canvas = surfaceHolder.lockCanvas();
                    // lockCanvas can yield null or throw while the surface is being torn down; the
                    // frame is then skipped.
                    if(canvas == null) {
                        continue;
                    }
                } catch (IllegalStateException e) {
                    continue;
                }
                // The background is filled first so every frame is drawn from scratch.
                canvas.drawColor(backgroundColor);
                // The geometry depends on the canvas size, which is known only here, so it is
                // built once on the first frame and reused. The scale ring uses the same 0.34
                // fraction as outerRadius.
                if(innerArc == null) {
                    center = new Point(canvas.getClipBounds().centerX(), canvas.getClipBounds().centerY());
                    innerArc = new SemiCircle(boldLinePaint, center, toPixels(canvas, 0.135d), 90, -180);
                    outerArc = new SemiCircle(boldLinePaint, center, toPixels(canvas, 0.25d), 90, 180);
                    centerDot = new Circle(normalLinePaint, center, toPixels(canvas, 0.07d));
                    innerRadius = toPixels(canvas, 0.2d);
                    innerCircle = new Circle(tickPaint, center, innerRadius);
                    outerCircle = new Circle(normalLinePaint, center, toPixels(canvas, 0.29d));
                    outerRadius = toPixels(canvas, 0.34d);
                    outerRing = new Circle(tickPaint, center, outerRadius);
                    scale = new PhasorScale(toPixels(canvas, 0.34d), center, labelPaint, arrowPaint, boxSize, boxSeparation);
                }
                // Turns each arc by one degree per frame and wraps it: 359 becomes 360 % 360 = 0.
                // At no more than one frame per 40 ms, this is up to 25 degrees per second.
                innerArc.startAngle = ++innerArc.startAngle % 360;
                outerArc.startAngle = ++outerArc.startAngle % 360;
                centerDot.draw(canvas);
                innerArc.draw(canvas);
                innerCircle.draw(canvas);
                outerArc.draw(canvas);
                outerCircle.draw(canvas);
                outerRing.draw(canvas);
                scale.draw(canvas);
                // The lock keeps addPhasor, updatePhasor and clearPhasors from changing the map or
                // a line's values while the lines are drawn.
                try {
                    phasorLock.acquire();
                    for (FlatPhasorLine phasor : phasors.values()) {
                        phasor.draw(canvas, center, innerRadius, outerRadius);
                    }
                } catch (InterruptedException e) {
                    Log.w("PhasorView", "Error interrupted", e);
                } finally {
                    phasorLock.release();
                }
                try {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                } catch (IllegalStateException e) {
                    Log.w("PhasorView", "Surface has already been released.", e);
                }
                // Keep at most one frame every 40 ms
                int timeSpend = (int) (40.0f - (System.currentTimeMillis() - preNano));
                // Example: a frame that took 15 ms sleeps 25 ms, while one that took 40 ms or more
                // does not sleep.
                if (timeSpend > 0)
                    try {
                        Thread.sleep(timeSpend);
                    } catch (InterruptedException e) {
                        Log.w("PhasorView", "Error interrupted", e);
                    }
            }
        }
    }

    /**
     * Converts a size fraction to pixels: portrait scales the canvas width, landscape scales the
     * height after adding 0.05. Width 1080 and 0.34 give 367; height 800 and 0.2 give 0.25 × 800 =
     * 200.
     */
    protected int toPixels(Canvas canvas, double percentage) {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return (int) ((percentage + 0.05d) * canvas.getClipBounds().height());
        }
        return (int) (canvas.getClipBounds().width() * percentage);
    }

    /**
     * Removes every line under phasorLock so the render thread never iterates a map while it is
     * being cleared.
     */
    public void clearPhasors() {
        try {
            phasorLock.acquire();
            phasors.clear();
        } catch (Exception e) {
            Log.e("PhasorView", "Error while clearing phasors", e);
        } finally {
            phasorLock.release();
        }
    }

    /**
     * Until a container is set, tooltip stays null and setLabelVisibility,
     * setCorrienteContainerVisibility and showTooltip do nothing.
     */
    public void setTooltipContainer(View container) {
        tooltip = new PhasorTooltip(container);
    }

    /**
     * Reads the PHASOR filter on the main thread. When none of i128A, i12BC and i12EE is selected,
     * the Corriente container is hidden. Otherwise the container is shown, and each of the labels
     * v11F4, v1226 and v1258 is hidden when its variable is absent from the filter.
     */
    public void updateVisibility() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean noCurrents = !ServiceLocator.getServiceLocator().getGlobalApplicationInfo()
                        .loadFilterInfo(ChartType.PHASOR).containsAnyVariable("i128A", "i12BC", "i12EE");
                if (noCurrents) {
                    setCorrienteContainerVisibility(View.GONE);
                } else {
                    setCorrienteContainerVisibility(View.VISIBLE);
                    setLabelVisibility("v11F4", isVariableAbsent(PhasorView.this, "v11F4") ?
                            View.GONE : View.VISIBLE);
                    setLabelVisibility("v1226", isVariableAbsent(PhasorView.this, "v1226") ?
                            View.GONE : View.VISIBLE);
                    setLabelVisibility("v1258", isVariableAbsent(PhasorView.this, "v1258") ?
                            View.GONE : View.VISIBLE);
                }
            }
        });
    }

    public void setLabelVisibility(String id, int visibility) {
        if (tooltip != null) {
            tooltip.setPhaseVisibility(id, visibility);
        }
    }

    public void setCorrienteContainerVisibility(int visibility) {
        if (tooltip != null) {
            tooltip.setCorrienteContainerVisiblity(visibility);
        }
    }

    /**
     * True when the PHASOR filter does not contain the given variable.
     */
    static boolean isVariableAbsent(PhasorView view, String variable) {
        return !ServiceLocator.getServiceLocator().getGlobalApplicationInfo()
                .loadFilterInfo(ChartType.PHASOR).containsVariable(variable);
    }

    /**
     * Builds the three line paints from ColorsHelper's L1 to L3 colors, all filled and with the
     * arrow stroke width; addPhasor picks among them.
     */
    public void initPaints() {
        l1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ColorsHelper colorsHelper = ServiceLocator.getServiceLocator().getColorsHelper();
        l1Paint.setColor(colorsHelper.getL1Color());
        l1Paint.setStyle(Paint.Style.FILL);
        l1Paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.normal_line_arrow));
        l2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        l2Paint.setColor(colorsHelper.getL2Color());
        l2Paint.setStyle(Paint.Style.FILL);
        l2Paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.normal_line_arrow));
        l3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        l3Paint.setColor(colorsHelper.getL3Color());
        l3Paint.setStyle(Paint.Style.FILL);
        l3Paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.normal_line_arrow));
    }

    /**
     * Posts the update to the main thread; TooltipUpdateTask takes value before angle, matching
     * the arguments passed here.
     */
    public void showTooltip(String name, double angle, double value) {
        if (tooltip != null) {
            new Handler(Looper.getMainLooper()).post(
                    new TooltipUpdateTask(tooltip, name, value, angle));
        }
    }

    public void hideTooltip() {
        tooltip.refreshColors();
    }

    /**
     * Stores the new angle and value and sets one shared maximum on all lines of the same type.
     * The maximum is the largest stored value among those lines, including this line's previous
     * value, or the new value if that is larger. With A = 10 and B = 30, setting A to 50 gives 50,
     * while setting A to 5 gives 30.
     */
    public void updatePhasor(String name, double angle, double value) {
        try {
            phasorLock.acquire();
            FlatPhasorLine flatPhasorLine = phasors.get(name);
            if (flatPhasorLine != null) {
                double maxValue = 0;
                for (FlatPhasorLine line : phasors.values()) {
                    boolean sameType = flatPhasorLine.getType() == line.getType();
                    if (sameType && line.getValue() > maxValue) {
                        maxValue = line.getValue();
                    }
                }
                if (value > maxValue) {
                    maxValue = value;
                }
                flatPhasorLine.maxValue = maxValue;

                // Java's % keeps the sign, so 370 becomes 10 but -30 stays -30.
                flatPhasorLine.angle = angle % 360;
                flatPhasorLine.value = value;
                for (FlatPhasorLine line : phasors.values()) {
                    boolean sameType = flatPhasorLine.getType() == line.getType();
                    if (sameType) {
                        line.setMaxValue(maxValue);
                    }
                }
            }
        } catch (InterruptedException e) {
            Log.w("PhasorView", "Error interrupted", e);
        } finally {
            phasorLock.release();
        }
    }

}
