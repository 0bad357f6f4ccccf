package com.norlanex.ebox.controller.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

/**
 * Clase internal para que el click cree el efecto de que se muestren y se oculten los botones
 */
class FilterGroupClickListener implements View.OnClickListener {
    final HarmonicsFilterController filterController;
    final LinearLayout layout;

    /**
     * Instancia un nuevo FilterGroupClickListener.
     *
     * @param filterController filterController.
     * @param layout           layout.
     */
    FilterGroupClickListener(HarmonicsFilterController filterController, LinearLayout layout) {
        this.filterController = filterController;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The clicked group is shown first. The loop then hides every other tagged group.
        layout.setVisibility(View.VISIBLE);
        //Efecto del padre para cada children group State of Button that is not selected will be clean
        RadioGroup mainView = filterController.getMainView();
        for (int i = 0; i <= mainView.getChildCount() - 1; i++) {
            View child = mainView.getChildAt(i);
            // Only tagged LinearLayout children whose tag differs from the clicked group's are
            // collapsed. Untagged children and the clicked group itself keep their state.
            if (child != null && child.getTag() != null && child instanceof LinearLayout
                    && !child.getTag().equals(layout.getTag())) {
                LinearLayout group = (LinearLayout) child;
                for (int j = 0; j <= group.getChildCount() - 1; j++) {
                    // Every child of such a group must be a CheckBox with a String tag. Any other
                    // view or tag type makes these casts throw.
                    CheckBox checkBox = (CheckBox) group.getChildAt(j);
                    String tag = (String) checkBox.getTag();
                    // Odd/even options keep their state
                    if (!tag.equals("filter_odd") && !tag.equals("filter_even")) {
                        checkBox.setChecked(false);
                    }
                }
                child.setVisibility(View.GONE);
            }
            // The last child is always shown
            if (i == mainView.getChildCount() - 1) {
                // This check runs after the hide above, so the last child ends up visible even
                // when it was just collapsed.
                child.setVisibility(View.VISIBLE);
            }
        }
    }
}
