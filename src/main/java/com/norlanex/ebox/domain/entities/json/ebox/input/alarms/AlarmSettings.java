package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import java.util.List;

/**
 * Units, variables and phases an alarm can be set on, read from raw alarm_settings.
 */
public class AlarmSettings {
    private List<UnitEntity> units;

    public List<UnitEntity> getUnits() {
        return units;
    }

    public void setUnits(List<UnitEntity> units) {
        this.units = units;
    }
}
