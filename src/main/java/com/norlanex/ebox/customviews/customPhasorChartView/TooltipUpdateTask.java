package com.norlanex.ebox.customviews.customPhasorChartView;

/**
 * Runs on the main thread and routes one variable name to its voltage or current row in the
 * tooltip. Unknown names change nothing, and a null name throws NullPointerException.
 */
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
        if (name.equals("v11F4")) {
            PhasorTooltip.setVoltageText(tooltip, "L1: ", tooltip.voltageL1Text, value, angle);
        } else if (name.equals("v1226")) {
            PhasorTooltip.setVoltageText(tooltip, "L2: ", tooltip.voltageL2Text, value, angle);
        } else if (name.equals("v1258")) {
            PhasorTooltip.setVoltageText(tooltip, "L3: ", tooltip.voltageL3Text, value, angle);
        } else if (name.equals("i128A")) {
            PhasorTooltip.setCurrentText(tooltip, "L1: ", tooltip.currentL1Text, value, angle);
        } else if (name.equals("i12BC")) {
            PhasorTooltip.setCurrentText(tooltip, "L2: ", tooltip.currentL2Text, value, angle);
        } else if (name.equals("i12EE")) {
            PhasorTooltip.setCurrentText(tooltip, "L3: ", tooltip.currentL3Text, value, angle);
        }
    }
}
