/*
 * AlarmItem for a variable, matched by id in AlarmSettingsHelper. It carries its own list of
 * PhaseEntity items, which stays null until setPhases is called.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import java.util.List;

public class VariableEntity implements AlarmItem {
    private int id;
    private String name;
    private List<PhaseEntity> phases;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<PhaseEntity> getPhases() {
        return phases;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhases(List<PhaseEntity> phases) {
        this.phases = phases;
    }
}
