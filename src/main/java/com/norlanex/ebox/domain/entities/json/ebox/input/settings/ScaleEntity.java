/*
 * Holds a list of string-to-double maps, the index of the selected map and an edit flag.
 * getSelectedValue returns the first key of the selected map, or an empty string when there is
 * none.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import java.util.List;
import java.util.Map;

public class ScaleEntity {
    protected boolean isEditable;
    protected int selected;
    protected List<Map<String, Double>> values;

    public int getSelected() {
        return selected;
    }

    public String getSelectedValue(){
        // Returns "" when values is null or selected is not below the list size. For example, with
        // two maps and selected 2 the result is "".
        if(this.values!=null && this.values.size()>this.selected) {
            Map<String, Double> selectedObj=this.values.get(this.selected);
            // Only the first key in the map's iteration order is used, and its Double value is
            // ignored. An empty map also yields "".
            Object[] keys = selectedObj.keySet().toArray();
            if (keys.length > 0) {
                return keys[0].toString();
            }
        }
        return "";
    }

    /**
     * @return values
     */
    public List<Map<String, Double>> getValues() {
        return values;
    }

    /**
     * @return isEditable
     */
    public boolean isIsEditable() {
        return isEditable;
    }

    /**
     * @param isEditable - isEditable
     */
    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * @param selected - selected
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * @param values - values
     */
    public void setValues(List<Map<String, Double>> values) {
        this.values = values;
    }
}
