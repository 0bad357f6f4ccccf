/*
 * Variable codes 0 to 23 with display labels. toString(Context) returns fixed technical symbols
 * for most constants and looks up six of them by string resource name through ContextUtils.
 * Anything not in the switch falls back to the none label. valueOf(int) scans all constants
 * linearly and returns null when no code matches.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import android.content.Context;

import com.norlanex.ebox.util.ContextUtils;

public enum Variable {

    /**
     * The codes run consecutively from 1 to 23, with NONE at 0. Every code is unique, so valueOf
     * can match at most one constant.
     */
    PH_N(1),
    PH_PH(2),
    THD(3),
    FACTOR_CRESTA(4),
    FLICKER_INS(5),
    FLICKER_PST(6),
    DESEQUILIBRIO(7),
    ASIMETRIA(8),
    FACTORK(9),
    KW_POSITIVE(10),
    KVARL_POSITIVE(11),
    KVARC_POSITIVE(12),
    KVA(13),
    COSPHY_POSITIVE(14),
    PF_POSITIVE(15),
    KW_NEGATIVE(16),
    KVARL_NEGATIVE(17),
    KVARC_NEGATIVE(18),
    COSPHY_NEGATIVE(19),
    PF_NEGATIVE(20),
    A(21),
    IN1(22),
    IN2(23),
    NONE(0);

    private final int value;

    Variable(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The literal labels are not localized, so they read the same in every language. Only
     * FACTOR_CRESTA, FLICKER_INS, FLICKER_PST, DESEQUILIBRIO, ASIMETRIA and FACTORK go through
     * resource lookup.
     */
    public String toString(Context context) {
        switch (this) {
            case PH_N:
                return "Ph-N";
            case PH_PH:
                return "Ph-Ph";
            case THD:
                return "THD";
            case FACTOR_CRESTA:
                return ContextUtils.getStringByName(context, "alarm_var_factor");
            case FLICKER_INS:
                return ContextUtils.getStringByName(context, "alarm_var_flicker_ins");
            case FLICKER_PST:
                return ContextUtils.getStringByName(context, "alarm_var_flicker_pst");
            case DESEQUILIBRIO:
                return ContextUtils.getStringByName(context, "alarm_var_deseq");
            case ASIMETRIA:
                return ContextUtils.getStringByName(context, "alarm_var_asim");
            case FACTORK:
                return ContextUtils.getStringByName(context, "alarm_var_k_factor");
            case KW_POSITIVE:
                return "kW+";
            case KVARL_POSITIVE:
                return "kVarL+";
            case KVARC_POSITIVE:
                return "kVarC+";
            case KVA:
                return "kVA";
            case COSPHY_POSITIVE:
                return "Cosphy+";
            case PF_POSITIVE:
                return "PF+";
            case KW_NEGATIVE:
                return "kW-";
            case KVARL_NEGATIVE:
                return "kVarL-";
            case KVARC_NEGATIVE:
                return "kVarC-";
            case COSPHY_NEGATIVE:
                return "Cosphy-";
            case PF_NEGATIVE:
                return "PF-";
            case A:
                return "A";
            case IN1:
                return "IN1";
            case IN2:
                return "IN2";
        }

        // Reached only for NONE.
        return ContextUtils.getStringByName(context, "settings_alarm_none");
    }

    public static Variable valueOf(int var) {
        for(Variable variable : values()) {
            if (variable.value == var) {
                return variable;
            }
        }

        // A code outside 0 to 23, for example 24, returns null.
        return null;
    }
}
