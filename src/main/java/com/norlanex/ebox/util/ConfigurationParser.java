/*
 * Turns JSON raw resources into configuration objects. Each method reads a resource through
 * JsonParser's shared Jackson mapper and maps every variable entry to a DetailConfiguration. That
 * entry's unit and label come from the VarTypes table, which parseVarTypes loads and callers pass
 * in. Parse errors are caught and logged, so callers get an object that may be empty or partly
 * filled, instead of an exception from parsing.
 */
package com.norlanex.ebox.util;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norlanex.ebox.R;
import com.norlanex.ebox.domain.entities.configuration.BasicConfiguration;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;
import com.norlanex.ebox.domain.entities.configuration.HarmonicsConfiguration;
import com.norlanex.ebox.domain.entities.configuration.HarmonicsMappingVariables;
import com.norlanex.ebox.domain.entities.configuration.MappingVariables;
import com.norlanex.ebox.domain.entities.configuration.VarType;
import com.norlanex.ebox.domain.entities.configuration.VarTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigurationParser extends JsonParser {
    /**
     * Copies code, group, var type and internal type from the mapping entry. When varTypes does
     * not know the var type, unit and label are left unset.
     */
    private static DetailConfiguration buildDetailConfiguration(VarTypes varTypes, MappingVariables mappingElement) {
        DetailConfiguration conf = new DetailConfiguration(mappingElement.getCode(), mappingElement.getGroup(), mappingElement.getVarType(), mappingElement.getInternalType());

        VarType varType = varTypes.getByType(conf.getVarType());
        if (varType != null) {
            conf.setUnit(varType.getUnit());
            conf.setLabel(varType.getVar_label());
        }

        return conf;
    }

    public static Configuration parseConfiguration(Context context, int idRes, VarTypes varTypes) {
        Configuration configuration = new Configuration();
        ArrayList<DetailConfiguration> detailConfigurations = new ArrayList<>();
        BasicConfiguration conf = null;
        try {
            ObjectMapper lector = JsonParser.getMapper();
            // Any exception from reading or mapping the resource jumps to the catch, and the
            // detail list stays empty.
            conf = lector.readValue(JsonParser.readRawResource(context, idRes), BasicConfiguration.class);

            ArrayList<MappingVariables> detailConfigArrayList = new ArrayList<>();
            // A null mapping_variables makes this loop throw a NullPointerException, which the
            // catch turns into an empty configuration.
            for (MappingVariables mappingVariables : conf.getMapping_variables()) {
                detailConfigArrayList.add(mappingVariables);
            }

            for (MappingVariables mappingElement : detailConfigArrayList) {
                    DetailConfiguration basicConf = buildDetailConfiguration(varTypes, mappingElement);
                    detailConfigurations.add(basicConf);
            }

        } catch (Exception e) {
            Log.e("BasePaser", "Error ", e);
        }
        // Runs after the try, so a failure partway through the loop still stores the entries
        // converted before it.
        configuration.setConfig(detailConfigurations);
        return configuration;

    }

    public static HarmonicsConfiguration parseHarmonicsConfiguration(Context context, int idRes, VarTypes varTypes) {
        HashMap<String, List<DetailConfiguration>> detailConfigurations = new HashMap<>();
        ArrayList<DetailConfiguration> extraVariables = new ArrayList<>();
        HarmonicsConfiguration conf = new HarmonicsConfiguration();
        try {
            ObjectMapper lector = JsonParser.getMapper();
            // On failure the default HarmonicsConfiguration created above is returned. On success
            // the parsed object itself becomes the result and is filled in below.
            conf = lector.readValue(JsonParser.readRawResource(context, idRes), HarmonicsConfiguration.class);

            for (HarmonicsMappingVariables mappingVariables : conf.getMapping_variables()) {
                ArrayList<DetailConfiguration> detailConf = new ArrayList<>();
                // Each group becomes a map key, so a repeated group name replaces the earlier
                // group's list.
                String keyHashMap = mappingVariables.getGroup();
                for (MappingVariables mappinSingle : mappingVariables.getVariables()) {
                    // Unlike buildDetailConfiguration, this three-argument constructor takes no
                    // internal type.
                    DetailConfiguration harmonicsConf = new DetailConfiguration(mappinSingle.getCode(), mappinSingle.getGroup(), mappinSingle.getVarType());
                    VarType varType = varTypes.getByType(mappinSingle.getVarType());
                    if (varType != null) {
                        harmonicsConf.setUnit(varType.getUnit());
                        harmonicsConf.setLabel(varType.getVar_label());
                    }
                    detailConf.add(harmonicsConf);
                }
                detailConfigurations.put(keyHashMap, detailConf);

            }

            extraVariables = new ArrayList<>();
            MappingVariables[] extraVariablesArray = conf.getExtra_variables();
            // extra_variables is optional: a null array leaves the extra list empty.
            if (extraVariablesArray != null) {
                for (MappingVariables mappingElement : extraVariablesArray) {
                    DetailConfiguration extraVarsConf = buildDetailConfiguration(varTypes, mappingElement);
                    extraVariables.add(extraVarsConf);
                }
            }

        } catch (Exception e) {
            Log.e("BasePaser", "Error ", e);
        }
        // Both setters run even after an exception, so the result carries the lists built so far,
        // which are empty if parsing failed early.
        conf.setExtraVariables(extraVariables);
        conf.setConfig(detailConfigurations);

        return conf;
    }

    public static VarTypes parseVarTypes(Context context) {
        VarTypes varTypes;
        try {
            ObjectMapper lector = JsonParser.getMapper();
            // Var types always come from the mapping_vars raw resource. A failure yields a new,
            // empty VarTypes instead of null.
            varTypes = lector.readValue(JsonParser.readRawResource(context, R.raw.mapping_vars), VarTypes.class);
        } catch (Exception e) {
            Log.e("BasePaser", "Error while parsing var types ", e);
            varTypes = new VarTypes();
        }

        return varTypes;
    }
}
