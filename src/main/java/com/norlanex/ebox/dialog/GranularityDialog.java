/*
 * Builds a full-width dialog at the bottom of the screen, with radio buttons for the GRANULARITY
 * values from min upward. Each button is labelled from a string array indexed by the value's
 * ordinal, and its view id is that ordinal. The first three buttons go in a left RadioGroup and
 * the rest in a right one, which is only attached once a fourth button is needed.
 * setCheckedChangeListener puts one listener on both groups, so callers receive the checked id, an
 * ordinal, from either column.
 */
package com.norlanex.ebox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norlanex.ebox.R;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;

/**
 * Implement dialog that will show granularity options.
 */
public class GranularityDialog extends Dialog {

    /**
     * Each group keeps its own single checked button, independently of the other.
     */
    private RadioGroup leftGroup;
    private RadioGroup rightGroup;

    public GranularityDialog(Context context, GRANULARITY min, GRANULARITY selected) {
        super(context, R.style.ebox_granularity_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_granularity);

        LinearLayout left = (LinearLayout) findViewById(R.id.left_side);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.horizontalMargin = 0;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        // Indexed by ordinal, so the array needs an entry for every GRANULARITY value up to the
        // last one.
        String[] granularityLabels = context.getResources().getStringArray(R.array.granularityArray);

        leftGroup = new RadioGroup(context);
        rightGroup = new RadioGroup(context);
        left.addView(leftGroup);

        // Counts buttons actually added, not ordinals. For example, with min at ordinal 2 and
        // seven values, ordinals 2, 3 and 4 go left and 5 and 6 go right.
        int index = 0;
        RadioGroup current = leftGroup;
        for (GRANULARITY g : GRANULARITY.values()) {
            // Values ordered before min are skipped entirely and get no button.
            if (g.ordinal() < min.ordinal()) { continue; }

            String child_text = granularityLabels[g.ordinal()];

            RadioButton child = (RadioButton) LayoutInflater.from(context).inflate(R.layout.radio_filter, null);
            // The id carries the ordinal, which is what an OnCheckedChangeListener receives as
            // checkedId.
            child.setId(g.ordinal());
            child.setText(child_text);
            if (g == selected) {
                child.setChecked(true);
            }

            // The first three options go to the left column, the rest to the right one.
            if (index == 3) {
                // This switch happens once, on the fourth button; with three or fewer options, the
                // right group is never added to the layout.
                current = rightGroup;
                LinearLayout right = (LinearLayout) findViewById(R.id.right_side);
                right.addView(rightGroup);
            }

            index++;
            current.addView(child);
        }
    }

    /**
     * Must be called after construction, because the constructor creates both groups; the right
     * group receives the listener even when it was never attached.
     */
    public void setCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        leftGroup.setOnCheckedChangeListener(listener);
        rightGroup.setOnCheckedChangeListener(listener);
    }
}
