/*
 * Binds the portrait fragment's list, five reading text views, floating button and refresh layout
 * from the inflated view by id, after the base binding has bound its own fields. Seven of these
 * eight lookups are optional and leave the field null when the layout lacks the id, while
 * swipeRefreshLayout is required, so binding a layout without it fails. unbind nulls all eight
 * fields, then the base fields, and a second call throws IllegalStateException.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.HistoricMeasuresList;

public class RMSValuesPortraitFragment_ViewBinding extends BaseEboxDetailFragment_ViewBinding {
    private RMSValuesPortraitFragment target;

    public RMSValuesPortraitFragment_ViewBinding(RMSValuesPortraitFragment target, View source) {
        super(target, source);
        this.target = target;

        // Optional lookups: the fragment checks mNewRecord for null before changing its
        // visibility.
        target.mHistoricMeasures = Utils.findOptionalViewAsType(source, R.id.list_historic_measures, "field 'mHistoricMeasures'", HistoricMeasuresList.class);
        target.rms_aIII = Utils.findOptionalViewAsType(source, R.id.tv_a_iii_value, "field 'rms_aIII'", TextView.class);
        target.rms_cosIII = Utils.findOptionalViewAsType(source, R.id.tv_cos_iii_value, "field 'rms_cosIII'", TextView.class);
        target.rms_kwhIII = Utils.findOptionalViewAsType(source, R.id.tv_kwh_iii_value, "field 'rms_kwhIII'", TextView.class);
        target.rms_vIII = Utils.findOptionalViewAsType(source, R.id.tv_v_iii_mas_value, "field 'rms_vIII'", TextView.class);
        target.rms_kwIII = Utils.findOptionalViewAsType(source, R.id.tv_kw_iii_value, "field 'rms_kwIII'", TextView.class);
        target.mNewRecord = Utils.findOptionalViewAsType(source, R.id.fab_new_record, "field 'mNewRecord'", FloatingActionButton.class);
        // Butter Knife's required lookup throws when the id is missing, so the portrait layout
        // must always contain the refresh layout.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_historic_measures_pull_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RMSValuesPortraitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above instead of nulling
        // fields twice.
        this.target = null;

        target.mHistoricMeasures = null;
        target.rms_aIII = null;
        target.rms_cosIII = null;
        target.rms_kwhIII = null;
        target.rms_vIII = null;
        target.rms_kwIII = null;
        target.mNewRecord = null;
        target.swipeRefreshLayout = null;

        super.unbind();
    }
}
