/*
 * Draws the decorations of a row of tab views held as this LinearLayout's children: a colored
 * underline under the selected tab, a thin full-width border along the bottom, and short vertical
 * dividers between neighbouring tabs. Scroll progress arrives through onPageScrolled, which stores
 * position and offset and invalidates, and onDraw reads those two fields to slide and recolor the
 * underline between a tab and the next one. Colors come from a custom TabColorizer when one is
 * set, otherwise from the built-in TabColorPalette; setting indicator colors clears the custom
 * colorizer so the palette takes over again.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vista que dibuja indicadores para los tabs seleccionados en el SlidingTabLayout.
 */
class SlidingTabStrip extends LinearLayout {

    /**
     * Sizes in density-independent pixels; the constructor multiplies them by the screen density
     * and truncates, so at density 1.5 the border is 3 px and the indicator 4 px (4.5 cut down).
     */
    private static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 2;
    private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;
    private final int bottomBorderColor;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final Paint dividerPaint;
    private final float dividerHeight;

    /**
     * Scroll state written by onPageScrolled and read by onDraw: the tab the underline starts from
     * and the fraction, 0 to 1, of the way toward the next tab.
     */
    private int selectedPosition;
    private float selectionOffset;

    /**
     * Null unless setCustomTabColorizer was called; onDraw falls back to defaultTabColorizer
     * whenever this is null.
     */
    private SlidingTabLayout.TabColorizer customTabColorizer;
    private final TabColorPalette defaultTabColorizer;

    public SlidingTabStrip(Context context) {
        super(context, null);
        // LinearLayout, as a ViewGroup, skips onDraw by default; without this flag the underline,
        // border and dividers would never be painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;
        final TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;

        defaultTabColorizer = new TabColorPalette();
        defaultTabColorizer.setIndicatorColors(0xFF33B5E5);
        // Dividers use the theme foreground RGB at alpha 32 of 255 and the bottom border at alpha
        // 38, so both show as faint tints over what lies behind the strip.
        defaultTabColorizer.setDividerColors(Color.argb(32,
                Color.red(themeForegroundColor),
                Color.green(themeForegroundColor),
                Color.blue(themeForegroundColor)));

        bottomBorderColor = Color.argb(38,
                Color.red(themeForegroundColor),
                Color.green(themeForegroundColor),
                Color.blue(themeForegroundColor));

        bottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(bottomBorderColor);
        selectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
        selectedIndicatorPaint = new Paint();

        // Fraction of the strip height a divider covers; onDraw clamps it to 0..1, so in a 48 px
        // strip a divider is 24 px tall and starts 12 px from the top.
        dividerHeight = 0.5f;
        dividerPaint = new Paint();
        // Stroke width is 1 dp truncated to whole pixels, so at density 1.5 it is 1 px.
        dividerPaint.setStrokeWidth((int) (1 * density));
    }

    /**
     * positionOffset is the scroll fraction toward position + 1. A position past the last child
     * draws no underline.
     */
    public void onPageScrolled(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        // Nothing is drawn here; invalidate schedules onDraw, which reads the two fields just
        // stored.
        invalidate();
    }

    /**
     * Sets the tab color is a custom way.
     *
     * @param customTabColorizer TabColorizer A tabColorizer.
     */
    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * Set the color for bar selected tab
     *
     * @param colors Color[] A List of Color.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        // Palette colors are indexed modulo the array length, so one color serves every tab and
        // three colors repeat every three tabs.
        defaultTabColorizer.setIndicatorColors(colors);
        invalidate();
    }

    /**
     * This prints the tabs bars
     *
     * @param canvas Canvas A canvas.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final float inputHeight = Math.min(Math.max(0f, dividerHeight), 1f);
        final int dividerHeightPx = (int) (inputHeight * height);
        // Picked once per frame so the underline and every divider in this pass use the same
        // colorizer.
        final SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null
                ? customTabColorizer
                : defaultTabColorizer;

        // An empty strip, or a position at or past the child count, skips the underline but still
        // draws the border and dividers below.
        if (childCount > 0 && selectedPosition < childCount) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Movement toward the next tab happens only mid-scroll and when a next tab exists; on
            // the last tab the underline stays put.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // nextColor takes weight selectionOffset, so the color moves from the current
                    // tab's toward the next as the scroll advances; equal colors skip the blend,
                    // which would also drop their alpha.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                View nextTitle = getChildAt(selectedPosition + 1);
                // Both edges slide linearly to the next tab's edges: with the current tab at
                // 0..100, the next at 100..220 and offset 0.25, the underline spans 25..130.
                left = (int) (selectionOffset * nextTitle.getLeft() +
                        (1f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() +
                        (1f - selectionOffset) * right);
            }
            selectedIndicatorPaint.setColor(color);

            canvas.drawRect(left, height - selectedIndicatorThickness,
                    right, height, selectedIndicatorPaint);
        }

        // Paint the bottom background border
        canvas.drawRect(0, height - bottomBorderThickness,
                getWidth(), height, bottomBorderPaint);

        // Paint the background center line divider
        int separatorTop = (height - dividerHeightPx) / 2;
        // One divider per gap, at each child's right edge; the last child gets none, so n tabs
        // give n - 1 dividers and a single tab gives zero.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop,
                    child.getRight(), separatorTop + dividerHeightPx, dividerPaint);
        }
    }

    /**
     * This set color pairs.
     */
    private static class TabColorPalette implements SlidingTabLayout.TabColorizer {

        /**
         * Both arrays must be set and hold at least one color before the first draw, because
         * lookups use position % length and a zero length makes that remainder throw
         * ArithmeticException.
         */
        private int[] indicatorColors;
        private int[] dividerColors;

        @Override
        public final int getDividerColor(int position) {
            // Modulo wraps any tab index onto the palette: with two colors, positions 0, 1, 2, 3
            // get colors 0, 1, 0, 1.
            return dividerColors[position % dividerColors.length];
        }

        @Override
        public final int getIndicatorColor(int position) {
            return indicatorColors[position % indicatorColors.length];
        }

        void setDividerColors(int... colors) {
            // The varargs array is stored by reference, not copied.
            dividerColors = colors;
        }

        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }
    }

    /**
     * Blends the color between highlighted and not tab
     *
     * @param color1 It's the highlight color
     * @param color2 It's the current color
     * @param ratio The weight of color1 in the blend.
     * @return Returns the blended color
     */
    private static int blendColors(int color1, int color2, float ratio) {
        // Each RGB channel is a weighted average, truncated: red 255 and red 0 at ratio 0.25 give
        // 63.75, so 63. Alpha is not blended; Color.rgb returns a fully opaque color.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }
}
