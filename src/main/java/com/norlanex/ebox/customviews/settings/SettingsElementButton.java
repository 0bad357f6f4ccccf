/*
 * Settings row with an option label and a button text, both filled by
 * SettingsElementButton_ViewBinding.
 */
package com.norlanex.ebox.customviews.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlanex.ebox.R;

public class SettingsElementButton extends RelativeLayout {

    @BindView(R.id.tv_option) protected TextView mOption;
    @BindView(R.id.tv_button) protected TextView mButton;

    /**
     * Click listeners go to the button text only, not to the whole row.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mButton.setOnClickListener(listener);
    }

    protected SettingsElementButton() {
        super(null);
    }
}
