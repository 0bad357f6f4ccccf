/*
 * Carries one tooltip reading to the main thread, where run passes it to the tooltip text that
 * matches the line name. The fields are final and set when the task is posted, so later readings
 * do not change a queued task.
 */
package com.norlanex.ebox.customviews.customPhasorChartView;

class TooltipUpdateTask implements Runnable {
    final PhasorTooltip tooltip; final String name; final double value; final double angle;

    TooltipUpdateTask(PhasorTooltip tooltip, String name, double value, double angle) {
        this.tooltip = tooltip;
        this.name = name;
        this.value = value;
        this.angle = angle;
    }

    @Override
    public void run() {
        // v11F4, v1226 and v1258 go to the L1 to L3 voltage texts, and i128A, i12BC and i12EE go
        // to the L1 to L3 current texts; any other name is ignored.
        if (name.equals("v11F4")) {
            tooltip.setVoltageText("L1: ", tooltip.voltageL1Text, value, angle);
        } else if (name.equals("v1226")) {
            tooltip.setVoltageText("L2: ", tooltip.voltageL2Text, value, angle);
        } else if (name.equals("v1258")) {
            tooltip.setVoltageText("L3: ", tooltip.voltageL3Text, value, angle);
        } else if (name.equals("i128A")) {
            tooltip.setCurrentText("L1: ", tooltip.currentL1Text, value, angle);
        } else if (name.equals("i12BC")) {
            tooltip.setCurrentText("L2: ", tooltip.currentL2Text, value, angle);
        } else if (name.equals("i12EE")) {
            tooltip.setCurrentText("L3: ", tooltip.currentL3Text, value, angle);
        }
    }
}
