/*
 * Builds the views of the filter panel: linear layouts, check boxes, radio buttons, title texts,
 * one-pixel lines and the margin parameters that place them. FilterView creates one helper from
 * its context and passes it to the FilterController, which calls these factories while it builds
 * the panel. Sizes are read once in the constructor and shared by every factory. The context is
 * held through a weak reference, so once it is gone each factory returns null and callers must
 * handle that.
 */
package com.norlanex.ebox.customviews.filterview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norlanex.ebox.R;
import com.norlanex.ebox.util.ContextUtils;

import java.lang.ref.WeakReference;

public class FilterViewHelper {

    /**
     * Appended to each layout's tag, so every layout from one helper gets a distinct tag, starting
     * at "FilterView_v_0".
     */
    private int tagCounter;
    private WeakReference<Context> contextRef;
    private int radialTextPadding;
    private int columnWidth;
    private int subFilterCheckPadding;
    private int textSize;

    public FilterViewHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
        Context c = contextRef.get();
        if (c != null) {
            Resources r = c.getResources();
            float radTextPadding = r.getDimension(R.dimen.left_padding_radial_text);
            float density = r.getDisplayMetrics().density;
            radialTextPadding = Math.round(radTextPadding);
            // Left margin for element rows is 23 percent of the screen width, rounded: on a 1080
            // px wide screen round(248.4) gives 248 px.
            columnWidth = (int) Math.round(r.getDisplayMetrics().widthPixels * 0.23);
            float subfChkPadding = r.getDimension(R.dimen.left_padding_sub_filter_check_text);
            subFilterCheckPadding = Math.round(subfChkPadding);
            // The title dimension is rounded to pixels, then divided by density and truncated,
            // since setTextSize(float) takes scaled pixels: 48 px at density 3 gives 16. If the
            // context is gone here, every size stays 0.
            float tSize = Math.round(c.getResources().getDimension(R.dimen.evq_title_text_size));
            textSize = (int) (tSize / density);
        }
    }

    /**
     * Builds a full-width, wrap-content layout. The padding parameters come as left, top, bottom,
     * right, while setPadding takes left, top, right, bottom, so they are reordered below. A
     * weightSum of 0 or less leaves the layout's default.
     */
    private LinearLayout createLinearLayout(int orientation, int paddingLeft, int paddingTop, int paddingBottom, int paddingRight, float weightSum) {
        Context context = contextRef.get();
        LinearLayout linearLayout = null;
        if (context != null) {
            linearLayout = new LinearLayout(context);
            if (weightSum > 0) {
                linearLayout.setWeightSum(weightSum);
            }
            linearLayout.setOrientation(orientation);
            LinearLayout.LayoutParams viewCRDLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(viewCRDLp);
            linearLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            linearLayout.setTag("FilterView_v_" + (tagCounter++));
        }
        return linearLayout;
    }

    /**
     * Sets radialTextPadding as the left margin, first creating match-parent, wrap-content
     * RadioGroup params when the view has none. Existing params must be margin params or the cast
     * fails. The margin is changed in place, without calling setLayoutParams again.
     */
    public void setLeftMargin(android.view.View v) {
        ViewGroup.LayoutParams rprms = v.getLayoutParams();
        if (rprms == null) {
            rprms = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(rprms);
        }
        ((ViewGroup.MarginLayoutParams) rprms).leftMargin = radialTextPadding;
    }

    /**
     * Inflating with the parent turns the XML sizes into params of the parent's type, but the box
     * is not attached; the caller adds it.
     */
    public AppCompatCheckBox createCheckBox(String text, String tag, ViewGroup parent, boolean leftMargin) {
        Context context = contextRef.get();
        AppCompatCheckBox checkedTextView = null;
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            checkedTextView = (AppCompatCheckBox) inflater.inflate(R.layout.checkbox_filter, parent, false);
            checkedTextView.setText(text);
            checkedTextView.setTag(tag);
            if (leftMargin) {
                setLeftMargin(checkedTextView);
            }
        }
        return checkedTextView;
    }

    public RadioGroup.LayoutParams createLayoutParams(int left, int top, int right, int bottom, int w, int h) {
        RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(w, h);
        rprms.setMargins(left, top, right, bottom);
        return rprms;
    }

    /**
     * A one-pixel-high, full-width line indented by radialTextPadding through
     * getDividerLayoutParams.
     */
    public android.view.View createDividerView() {
        Context context = contextRef.get();
        android.view.View divider = null;
        if (context != null) {
            divider = new android.view.View(context);
            divider.setBackgroundColor(context.getColor(R.color.main_menu_line_bg2));
            divider.setLayoutParams(getDividerLayoutParams());
        }
        return divider;
    }

    /**
     * Gives the same line as createDividerView, but the indent comes from setLeftMargin.
     */
    public android.view.View createSeparatorView() {
        Context context = contextRef.get();
        android.view.View separator = null;
        if (context != null) {
            separator = new android.view.View(context);
            separator.setBackgroundColor(context.getColor(R.color.main_menu_line_bg2));
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            separator.setLayoutParams(rprms);
            setLeftMargin(separator);
        }
        return separator;
    }

    /**
     * The fourth argument is bottom padding, so the root is padded by subFilterCheckPadding on its
     * left and bottom only.
     */
    public LinearLayout createRootLayout() {
        LinearLayout rootLayout = createLinearLayout(LinearLayout.VERTICAL, subFilterCheckPadding, 0, subFilterCheckPadding, 0, 0);
        if (rootLayout != null) {
            rootLayout.setVisibility(LinearLayout.VISIBLE);
        }
        return rootLayout;
    }

    public RadioGroup.LayoutParams getDividerLayoutParams() {
        return createLayoutParams(radialTextPadding, 0, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    }

    public RadioGroup.LayoutParams getElementLayoutParams() {
        int margin = 10;
        return createLayoutParams(columnWidth, margin, margin, margin, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public RadioGroup.LayoutParams getMainOptionLayoutParams() {
        int margin = 5;
        return createLayoutParams(radialTextPadding, margin, margin, margin, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public LinearLayout createWeightedLayout(int weightSum) {
        return createLinearLayout(LinearLayout.HORIZONTAL, 0, 0, 0, 0, weightSum);
    }

    /**
     * Inflated without a parent, so the XML root's layout attributes are dropped and setLeftMargin
     * supplies RadioGroup params with the indent. The value is a string resource name resolved by
     * ContextUtils, the same lookup FilterView.selectRadioButton compares against.
     */
    public RadioButton createRadioButton(final String value) {
        Context context = contextRef.get();
        RadioButton rb = null;
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rb = (RadioButton) inflater.inflate(R.layout.radio_filter, null);
            rb.setText(ContextUtils.getStringByName(context, value));
            setLeftMargin(rb);
        }
        return rb;
    }

    /**
     * The parent must produce LinearLayout params, such as a layout from createWeightedLayout, or
     * the cast of the box's params fails. Each box takes weight out of the row's weightSum: two
     * boxes of weight 1 in createWeightedLayout(2) get half the width each.
     */
    public CheckBox createWeightedCheckBox(String text, String tag, ViewGroup parent, float weight) {
        Context context = contextRef.get();
        CheckBox checkedTextView = null;
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            checkedTextView = (AppCompatCheckBox) inflater.inflate(R.layout.checkbox_filter_0_width, parent, false);
            checkedTextView.setText(text);
            checkedTextView.setTag(tag);
            LinearLayout.LayoutParams cDLp2 = (LinearLayout.LayoutParams) checkedTextView.getLayoutParams();
            cDLp2.weight = weight;
        }
        return checkedTextView;
    }

    /**
     * The title is looked up by resource name, padded 20 px above and below and sized with
     * textSize in scaled pixels.
     */
    public TextView createTitleTextView(String title) {
        Context context = contextRef.get();
        TextView titleTxt = null;
        if (context != null) {
            titleTxt = new TextView(context);
            titleTxt.setText(ContextUtils.getStringByName(context, title));
            titleTxt.setTextColor(context.getColor(R.color.settings_back_arrow));
            titleTxt.setPadding(0, 20, 0, 20);
            titleTxt.setTextSize(textSize);
        }
        return titleTxt;
    }

    public LinearLayout createVerticalLayout() {
        return createLinearLayout(LinearLayout.VERTICAL, 0, 0, 0, 0, 0);
    }
}
