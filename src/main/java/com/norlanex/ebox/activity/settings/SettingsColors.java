/*
 * Lists regional colour schemes, each pairing a string resource for its label with colour
 * resources for L1, L2, L3, LN and LK, plus one colour for LIII that is the same for every scheme.
 * findByLabel finds a scheme from its displayed label through a Context, and fromIndex finds one
 * by position with ARG_EU_UK as the fallback. getLabel turns the label resource back into text.
 */
package com.norlanex.ebox.activity.settings;

import android.content.Context;

import com.norlanex.ebox.R;

public enum SettingsColors {
    ARG_EU_UK(R.string.color_arg_eu_uk, R.color.bios_brown, R.color.bios_black, R.color.bios_silver, R.color.bios_blue, R.color.bios_garnet),
    AU_NZ(R.string.color_au_nz, R.color.bios_pink, R.color.bios_silver, R.color.bios_blue, R.color.bios_black, R.color.bios_garnet),
    BRA(R.string.color_bra, R.color.bios_black, R.color.bios_silver, R.color.bios_pink, R.color.bios_blue, R.color.bios_garnet),
    S_AFR(R.string.color_s_afr, R.color.bios_pink, R.color.bios_silver, R.color.bios_blue, R.color.bios_black, R.color.bios_garnet),
    IND_PAK_VIET(R.string.color_ind_pak_viet, R.color.pink, R.color.bios_yellow, R.color.bios_blue, R.color.bios_black, R.color.bios_garnet),
    EEUU1(R.string.color_eeuu_1, R.color.bios_black, R.color.bios_pink, R.color.bios_blue, R.color.silver, R.color.bios_garnet),
    EEUU2(R.string.color_eeuu_2, R.color.bios_brown, R.color.bios_orange, R.color.bios_yellow, R.color.silver, R.color.bios_garnet),
    CAN(R.string.color_can, R.color.bios_pink, R.color.bios_black, R.color.bios_blue, R.color.bios_silver, R.color.bios_garnet),
    CUBA(R.string.color_cuba, R.color.bios_yellow, R.color.bios_turquoise, R.color.bios_pink, R.color.bios_black, R.color.bios_garnet),
    CH_RS(R.string.color_ch_rs, R.color.bios_yellow, R.color.bios_turquoise, R.color.bios_pink, R.color.bios_blue, R.color.bios_garnet),
    CL_FLP(R.string.color_cl_flp, R.color.bios_pink, R.color.bios_yellow, R.color.bios_blue, R.color.bios_silver, R.color.bios_garnet),
    GTML(R.string.color_gtml, R.color.bios_black, R.color.bios_pink, R.color.bios_yellow, R.color.bios_silver, R.color.bios_garnet),
    EL_SLVDR(R.string.color_el_slvdr, R.color.bios_black, R.color.bios_pink, R.color.bios_yellow, R.color.bios_blue, R.color.bios_garnet),
    INDNS(R.string.color_indns, R.color.bios_pink, R.color.bios_yellow, R.color.bios_black, R.color.bios_blue, R.color.bios_garnet),
    JP(R.string.color_jp, R.color.bios_brown, R.color.bios_black, R.color.bios_violet, R.color.bios_silver, R.color.bios_garnet),
    RS(R.string.color_rs, R.color.bios_brown, R.color.bios_black, R.color.bios_violet, R.color.bios_blue, R.color.bios_garnet),;

    /**
     * All fields hold resource ids, not colour values, so callers must resolve them through
     * resources before drawing.
     */
    private int labelRes;
    private int colorL1;
    private int colorL2;
    private int colorL3;
    private int colorLIII;
    private int colorLK;
    private int colorLN;

    /**
     * Parameter order is label, L1, L2, L3, LN, LK, so the fifth colour in each constant is LN and
     * the sixth is LK; for ARG_EU_UK that gives bios_blue for LN and bios_garnet for LK.
     */
    SettingsColors(int labelRes, int colorL1, int colorL2, int colorL3,  int colorLN, int colorLK) {
        this.labelRes = labelRes;
        setColorL1(colorL1);
        setColorL2(colorL2);
        setColorL3(colorL3);
        // LIII is not a parameter: every constant gets R.color.color_trifasic.
        setColorLIII(R.color.color_trifasic);
        setColorLK(colorLK);
        setColorLN(colorLN);
    }

    /**
     * Compares the text each label resolves to in the given Context, so a label stored in one
     * language will not match under another; returns null when nothing matches, including for a
     * null label.
     */
    public static SettingsColors findByLabel(Context context, String label) {
        for (SettingsColors settingsColors: SettingsColors.values()) {
            if (context.getString(settingsColors.labelRes).equals(label)) {
                return settingsColors;
            }
        }
        return null;
    }

    /**
     * Indices follow declaration order: fromIndex(3) gives S_AFR, while fromIndex(-1) and
     * fromIndex(16) give ARG_EU_UK. Reordering or inserting constants changes which scheme a
     * stored index maps to.
     */
    public static SettingsColors fromIndex(int idx) {
        SettingsColors[] colors = SettingsColors.values();
        if (idx < 0 || idx >= colors.length) {
            return ARG_EU_UK;
        }
        return colors[idx];
    }

    public String getLabel(Context context) {
        return context.getString(labelRes);
    }

    public int getColorL1() {
        return colorL1;
    }


    public int getColorL2() {
        return colorL2;
    }

    public int getColorL3() {
        return colorL3;
    }

    public int getColorLIII() {
        return colorLIII;
    }

    public int getColorLK() {
        return colorLK;
    }

    public int getColorLN() {
        return colorLN;
    }

    /**
     * Setters change the enum constant itself, which is a single shared instance, so a change is
     * seen by every user of that scheme until the process ends.
     */
    public void setColorL1(int color) {
        this.colorL1 = color;
    }

    public void setColorL2(int color) {
        this.colorL2 = color;
    }

    public void setColorL3(int color) {
        this.colorL3 = color;
    }

    public void setColorLIII(int color) {
        this.colorLIII = color;
    }

    public void setColorLK(int color) {
        this.colorLK = color;
    }

    public void setColorLN(int color) {
        this.colorLN = color;
    }
}
