/*
 * Click handler that makes one indented layout visible and asks the shared controller to hide the
 * other sections, so only the clicked section stays open.
 */
package com.norlanex.ebox.controller.filter;

import android.view.View;
import android.widget.LinearLayout;

class ExpandClickListener implements View.OnClickListener {

    final BaseFilterController controller;
    final LinearLayout layout;

    ExpandClickListener(BaseFilterController controller, LinearLayout layout) {
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.VISIBLE);
        controller.hideOtherSections(layout);
    }
}
