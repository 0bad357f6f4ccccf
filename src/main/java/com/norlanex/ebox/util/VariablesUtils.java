package com.norlanex.ebox.util;

import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;

import java.util.ArrayList;
import java.util.List;

public class VariablesUtils {

    /** The variables the portrait RMS values screen shows: A, cos, kW, V and kWh, all three phases. */
    public static List<EBOXVariableInfo> getEboxPortraitRMSValuesVariableInfos() {
        List<EBOXVariableInfo> list = new ArrayList<>();
        for (String code : new String[]{"i100B", "c1409", "p1012", "v1007", "p87D0"}) {
            list.add(new EBOXVariableInfo(code));
        }
        return list;
    }
}
