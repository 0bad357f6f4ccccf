/*
 * Each table kind pairs its group labels with the variable-type keys it shows, and the getters
 * hand both arrays out.
 */
package com.norlanex.ebox.customviews.customTableView;

public enum TableType {

    WAVE_TABLE(new String[]{"L1", "L2", "L3", "LN", "LK"}, new String[]{"varType1", "varType2", "varType3"}),
    WAVE_TABLE_150(new String[]{"L1", "L2", "L3"}, new String[]{"varType1", "varType2", "varType3"}),
    /**
     * RMS_VALUES_TABLE has the most variable types: twelve, against four groups.
     */
    RMS_VALUES_TABLE(new String[]{"L1", "L2", "L3", "LIII"}, new String[]{"varType1", "varType2", "varType3", "varType4", "varType5", "varType6", "varType7", "varType8", "varType9", "varType10", "varType11", "varType12"}),
    HARMONICS(new String[]{"L1", "L2", "L3", "LN"}, new String[]{"varType13", "varType14", "varType10", "varType11"}),
    HARMONICS_150(new String[]{"L1", "L2", "L3"}, new String[]{"varType13", "varType14", "varType10", "varType11"}),
    PHASOR(new String[]{"L1-L2", "L2-L3", "L3-L1"}, new String[]{"varType15", "varType16"});

    private String[] groups, varTypes;

    TableType(String[] groups, String[] varTypes) {
        this.groups = groups;
        this.varTypes = varTypes;
    }

    /**
     * Returns the stored array itself, so a caller's edits change it for every later user of this
     * constant.
     */
    public String[] getGroups() {
        return groups;
    }

    public String[] getVarTypes() {
        return varTypes;
    }
}
