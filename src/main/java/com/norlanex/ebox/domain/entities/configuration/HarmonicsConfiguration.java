package com.norlanex.ebox.domain.entities.configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Stores configurations per group in a map, plus a separate list of extra variables. The methods
 * here leave the inherited list untouched.
 */
public class HarmonicsConfiguration extends Configuration {
    // Nombre de la clase
    private static final String TAG = "HarmonicsConfiguration";

    private MappingVariables[] extra_variables;
    private HarmonicsMappingVariables[] mapping_variables;
    private HashMap<String, List<DetailConfiguration>> mHConfig;
    private List<DetailConfiguration> mExtraVariables;

    public HarmonicsConfiguration() {
        super();
        mHConfig = new HashMap<String, List<DetailConfiguration>>();
        mExtraVariables = new ArrayList<DetailConfiguration>();
    }

    /**
     * Método que añade un grupo a la lista interna
     * @param group {@link String}: grupo
     * @param config {@link List} de {@link DetailConfiguration}: lista de configuraciones.
     */
    public void add(String group, List<DetailConfiguration> config) {
        // Replaces any list already stored for the same group.
        this.mHConfig.put(group, config);
    }

    public HashMap<String, List<DetailConfiguration>> getConfiguration() {
        return this.mHConfig;
    }

    public List<DetailConfiguration> getExtraVariables() {
        return this.mExtraVariables;
    }

    public MappingVariables[] getExtra_variables() {
        return extra_variables;
    }

    /**
     * Obtiene una lista de configuraciones según un grupo.
     * @param group {@link String} grupo.
     * @return {@link List} de {@link DetailConfiguration}: lista de configuraciones para
     * el grupo.
     */
    public List<DetailConfiguration> getGroup(String group) {
        // Returns null when the group has no entry.
        return this.mHConfig.get(group);
    }

    /**
     * Returns the first extra variable whose var type matches and whose group is one character of
     * headGroup followed by group. With headGroup "AB" and group "1", the groups "A1" and "B1"
     * match. Entries are checked in list order, and an empty headGroup gives null.
     */
    public DetailConfiguration getMappingExtraVariablesByVarType(String headGroup, String varType, String group) {
        DetailConfiguration dcResult = null;
        Iterator<DetailConfiguration> it = mExtraVariables.iterator();
        DetailConfiguration dc = null;

        char group_list[] = headGroup.toCharArray();

        search:
        while (it.hasNext()) {
            dc = it.next();

            // Cada carácter de headGroup se prueba como prefijo del grupo
            for(int i = 0; i < group_list.length; i++) {
                // char plus String concatenates as text, giving "A1" rather than a numeric sum.
                if (dc.getVarType().equals(varType) && dc.getGroup().equals(group_list[i]+group)) {
                    dcResult = dc;
                    break search;
                }
            }
        }
        return dcResult;
    }

    public HarmonicsMappingVariables[] getMapping_variables() {
        return mapping_variables;
    }

    /**
     * Overloads rather than overrides the list setter, and replaces only the group map.
     */
    public void setConfig(HashMap<String, List<DetailConfiguration>> config) {
        this.mHConfig = config;
    }

    public void setExtraVariables(List<DetailConfiguration> extraVariables) {
        this.mExtraVariables = extraVariables;
    }

    public void setExtra_variables(MappingVariables[] extra_variables) {
        this.extra_variables = extra_variables;
    }

    public void setMapping_variables(HarmonicsMappingVariables[] mapping_variables) {
        this.mapping_variables = mapping_variables;
    }

    /**
     * Tamaño de la lista interna
     */
    @Override
    public int size() {
        // Counts groups in the map, not the entries within them.
        return mHConfig.size();
    }

    @Override
    public String toString() {
        return "ClassPojo [extra_variables = " + extra_variables + ", mapping_variables = " + mapping_variables + "]";
    }
}
