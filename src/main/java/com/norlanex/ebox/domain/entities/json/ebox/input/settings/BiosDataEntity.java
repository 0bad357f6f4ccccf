/*
 * Holds a name (eboxname), an int phaseColorProfile and nested CostCO2Entity and LocalTimeEntity
 * objects. Fields are public so BiosDataEntity$$Parcelable and the nested wrappers can read and
 * assign them directly, alongside the getters and setters.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

public class BiosDataEntity {

    /**
     * Starts as an empty CostCO2Entity so getCostCO2 is non-null on a new instance; the parcel
     * reader replaces it with the instance it decodes.
     */
    public CostCO2Entity costCO2 = new CostCO2Entity();
    public String eboxname;
    public LocalTimeEntity localTime = new LocalTimeEntity();

    /**
     * Defaults to 0 when never set; setPhaseColorProfile stores any int without range checks.
     */
    public int phaseColorProfile;

    /**
     * No-argument constructor, used by the parcel reader before it fills the fields.
     */
    public BiosDataEntity() {
    }

    public CostCO2Entity getCostCO2() {
        return costCO2;
    }

    public String getEboxname() {
        return eboxname;
    }

    public LocalTimeEntity getLocalTime() {
        return localTime;
    }

    public int getPhaseColorProfile() {
        return phaseColorProfile;
    }

    public void setCostCO2(CostCO2Entity cost) {
        costCO2 = cost;
    }

    public void setEboxname(String name) {
        eboxname = name;
    }

    public void setLocalTime(LocalTimeEntity time) {
        localTime = time;
    }

    public void setPhaseColorProfile(int color) {
        phaseColorProfile = color;
    }

    public static class CostCO2Entity {
        /**
         * The doubles in this class default to 0.0 and coin to null until set.
         */
        public String coin;

        public double co2Minus;

        public double co2Plus;

        public double costMinus;

        public double costPlus;

        public CostCO2Entity() {
        }

        public double getCo2Minus() {
            return co2Minus;
        }

        public double getCo2Plus() {
            return co2Plus;
        }

        public String getCoin() {
            return coin;
        }

        public double getCostMinus() {
            return costMinus;
        }

        public double getCostPlus() {
            return costPlus;
        }

        public void setCo2Minus(double co2Minus) {
            this.co2Minus = co2Minus;
        }

        public void setCo2Plus(double co2Plus) {
            this.co2Plus = co2Plus;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setCostMinus(double costMinus) {
            this.costMinus = costMinus;
        }

        public void setCostPlus(double costPlus) {
            this.costPlus = costPlus;
        }
    }

    public static class LocalTimeEntity {
        /**
         * All three strings stay null until set; the parcel reader assigns them in the order they
         * were written.
         */
        public String currentDate;

        public String ntp1;

        public String ntp2;

        public LocalTimeEntity() {
        }

        public String getCurrentDate() {
            return currentDate;
        }

        public String getNtp1() {
            return ntp1;
        }

        public String getNtp2() {
            return ntp2;
        }

        public void setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
        }

        public void setNtp1(String ntp1) {
            this.ntp1 = ntp1;
        }

        public void setNtp2(String ntp2) {
            this.ntp2 = ntp2;
        }
    }

}
