/*
 * AlarmItem for a unit, carrying the variable entries that belong to it.
 * AlarmSettingsHelper.getVariableName finds a unit by id and then searches this list.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import java.util.List;

public class UnitEntity implements AlarmItem {
    private int id;
    private String name;
    /**
     * Null until set, and getVariableName checks for that before searching.
     */
    private List<VariableEntity> variables;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<VariableEntity> getVariables() {
        return variables;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVariables(List<VariableEntity> variables) {
        this.variables = variables;
    }
}
