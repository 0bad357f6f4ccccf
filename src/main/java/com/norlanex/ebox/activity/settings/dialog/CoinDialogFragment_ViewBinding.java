/*
 * ButterKnife binding for CoinDialogFragment. The constructor looks up the spinner and the four
 * decimal fields in the inflated dialog view and assigns them to the fragment's fields, and unbind
 * clears them again.
 */
package com.norlanex.ebox.activity.settings.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class CoinDialogFragment_ViewBinding implements Unbinder {
    private CoinDialogFragment target;

    public CoinDialogFragment_ViewBinding(CoinDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or has another widget type.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.cosPlus = Utils.findRequiredViewAsType(source, R.id.tv_cost_plus, "field 'cosPlus'", EditText.class);
        target.cosMinus = Utils.findRequiredViewAsType(source, R.id.tv_cost_minus, "field 'cosMinus'", EditText.class);
        target.co2Minus = Utils.findRequiredViewAsType(source, R.id.tv_co2_minus, "field 'co2Minus'", EditText.class);
        target.co2Plus = Utils.findRequiredViewAsType(source, R.id.tv_co2_plus, "field 'co2Plus'", EditText.class);
    }

    @Override
    public void unbind() {
        CoinDialogFragment target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views after unbinding.
        target.spinner = null;
        target.cosPlus = null;
        target.cosMinus = null;
        target.co2Minus = null;
        target.co2Plus = null;
    }
}
