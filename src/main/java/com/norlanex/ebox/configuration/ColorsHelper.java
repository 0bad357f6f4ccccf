/*
 * Turns the user's phase colour settings into resolved colour values through the application's
 * resources. Every method first re-reads the colour settings from the service locator, so a change
 * to the settings shows up on the next call. The settings are then used for single phases (L1, L2,
 * L3, LN, LIII, LK) or for fixed arrays of header colours.
 */
package com.norlanex.ebox.configuration;

import com.norlanex.ebox.EboxApplication;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.settings.SettingsColors;

public class ColorsHelper {
  private EboxApplication app;
  /**
   * Static, so all instances share it. Each method overwrites it before use, so the value held is
   * whatever the last call fetched.
   */
  private static SettingsColors colorSettings;

    public ColorsHelper(EboxApplication app) {
        super();
        this.app = app;
    }

    /**
     * Maps a phase label to its configured colour. The match is exact and case-sensitive, and a
     * null label throws NullPointerException from the string switch.
     */
    public int getColor2(final String phase){
        this.colorSettings = ServiceLocator.getServiceLocator().getColorSettings();
        switch (phase){
            case "L1":
                return app.getResources().getColor(colorSettings.getColorL1());
            case "L2":
                return app.getResources().getColor(colorSettings.getColorL2());
            case "L3":
                return app.getResources().getColor(colorSettings.getColorL3());
            case "LN":
                return app.getResources().getColor(colorSettings.getColorLN());
            case "LIII":
                return app.getResources().getColor(colorSettings.getColorLIII());
            case "LK":
                return app.getResources().getColor(colorSettings.getColorLK());
        }

        // Any unrecognised label, such as "l1" or "L4", falls back to the LN colour.
        return app.getResources().getColor(colorSettings.getColorLN());
    }

    /**
     * Six entries, with L1 in the first two slots, followed by L2, L3, LN and LK. Callers index
     * these positions, so order and length matter.
     */
    public int[] getHeaderColors() {
        this.colorSettings = ServiceLocator.getServiceLocator().getColorSettings();
        final int[] header = new int[]{
                app.getResources().getColor(this.colorSettings.getColorL1()),
                app.getResources().getColor(this.colorSettings.getColorL1()),
                app.getResources().getColor(this.colorSettings.getColorL2()),
                app.getResources().getColor(this.colorSettings.getColorL3()),
                app.getResources().getColor(this.colorSettings.getColorLN()),
                app.getResources().getColor(this.colorSettings.getColorLK())
        };

        return header;
    }

    /**
     * Like the other single-phase getters, this refreshes the shared settings before resolving one
     * colour.
     */
    public int getL1Color() {
        this.colorSettings = ServiceLocator.getServiceLocator().getColorSettings();
        return app.getResources().getColor(colorSettings.getColorL1());
    }

    public int getL2Color() {
        this.colorSettings = ServiceLocator.getServiceLocator().getColorSettings();
        return app.getResources().getColor(colorSettings.getColorL2());
    }

    public int getL3Color() {
        this.colorSettings = ServiceLocator.getServiceLocator().getColorSettings();
        return app.getResources().getColor(colorSettings.getColorL3());
    }

    public int getLNColor() {
        this.colorSettings = ServiceLocator.getServiceLocator().getColorSettings();
        return app.getResources().getColor(colorSettings.getColorLN());
    }

    /**
     * Five entries: L1 twice, then L2, L3 and LIII. Unlike getHeaderColors, this array has no LN
     * or LK.
     */
    public int[] getRMSHeaderColors() {
        this.colorSettings = ServiceLocator.getServiceLocator().getColorSettings();
        final int[] header = new int[]{
                app.getResources().getColor(this.colorSettings.getColorL1()),
                app.getResources().getColor(this.colorSettings.getColorL1()),
                app.getResources().getColor(this.colorSettings.getColorL2()),
                app.getResources().getColor(this.colorSettings.getColorL3()),
                app.getResources().getColor(this.colorSettings.getColorLIII())
        };

        return header;
    }
}
