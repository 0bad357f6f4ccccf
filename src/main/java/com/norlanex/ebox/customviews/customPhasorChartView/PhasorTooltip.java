/*
 * Fills and colors two tooltip panels, one for current and one for voltage, each holding a title
 * and three phase text views. The constructor binds the two panel containers through ButterKnife,
 * sets their titles, then looks up the phase views inside them and colors their backgrounds from
 * the ColorsHelper; binding must come first because every later lookup goes through the bound
 * containers. Callers then write readings with setCurrentText and setVoltageText, toggle single
 * current phases or the whole current panel, and call refreshColors to reapply colors.
 */
package com.norlanex.ebox.customviews.customPhasorChartView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.configuration.ColorsHelper;
import com.norlanex.ebox.util.NumberUtils;

public class PhasorTooltip {

    @BindView(R.id.rl_corriente) RelativeLayout mCorrienteTooltip;
    @BindView(R.id.rl_tension) RelativeLayout mTensionTooltip;
    /**
     * Filled by bindColors rather than ButterKnife, so they stay null until the constructor has
     * run bindColors.
     */
    TextView currentL1Text, currentL2Text, currentL3Text, voltageL1Text, voltageL2Text, voltageL3Text;

    public PhasorTooltip(View view) {
        ButterKnife.bind(this, view);
        ((TextView) mCorrienteTooltip.findViewById(R.id.tv_title)).setText(R.string.phasor_current);
        ((TextView) mTensionTooltip.findViewById(R.id.tv_title)).setText(R.string.phasor_voltage);
        bindColors();
    }

    /**
     * Writes label, magnitude in volts and angle in degrees, both formatted by NumberUtils;
     * setCurrentText does the same with an A unit.
     */
    void setVoltageText(String label, TextView l1, double magnitude, double angle) {
        l1.setText(label + NumberUtils.format(magnitude) + "V /  " + NumberUtils.format(angle) + "º");
    }

    void setCurrentText(String label, TextView l1, double magnitude, double angle) {
        l1.setText(label + NumberUtils.format(magnitude) + "A /  " + NumberUtils.format(angle) + "º");
    }

    private void bindColors() {
        // Both panels take the same three phase colors, so L1 current and L1 voltage share a
        // background.
        ColorsHelper helper = ServiceLocator.getServiceLocator().getColorsHelper();
        currentL1Text = mCorrienteTooltip.findViewById(R.id.tv_l1);
        currentL1Text.setBackgroundColor(helper.getL1Color());
        currentL2Text = mCorrienteTooltip.findViewById(R.id.tv_l2);
        currentL2Text.setBackgroundColor(helper.getL2Color());
        currentL3Text = mCorrienteTooltip.findViewById(R.id.tv_l3);
        currentL3Text.setBackgroundColor(helper.getL3Color());
        voltageL1Text = mTensionTooltip.findViewById(R.id.tv_l1);
        voltageL1Text.setBackgroundColor(helper.getL1Color());
        voltageL2Text = mTensionTooltip.findViewById(R.id.tv_l2);
        voltageL2Text.setBackgroundColor(helper.getL2Color());
        voltageL3Text = mTensionTooltip.findViewById(R.id.tv_l3);
        voltageL3Text.setBackgroundColor(helper.getL3Color());
    }

    /**
     * Only the three current-phase views respond; voltage views are never hidden here and any
     * other phase string is ignored. A null phase throws NullPointerException at equals.
     */
    public void setPhaseVisibility(String phase, int visibility){
        if(phase.equals("i128A")) {
            currentL1Text.setVisibility(visibility);
        } else if(phase.equals("i12BC")) {
            currentL2Text.setVisibility(visibility);
        } else if(phase.equals("i12EE")) {
            currentL3Text.setVisibility(visibility);
        }
    }

    /**
     * Looks up all six views again and reapplies whatever colors the helper now returns.
     */
    public void refreshColors() { bindColors(); }

    /**
     * Shows or hides the whole current panel; the voltage panel is left as it is.
     */
    public void setCorrienteContainerVisiblity(int visibility){
        mCorrienteTooltip.setVisibility(visibility);
    }
}
