/*
 * Models the settings result that Jackson binds from JSON and that the Parceler wrappers carry
 * between Android components. InstallationMeasureJson adds one data block to the error and status
 * it inherits. DataEntity groups three configuration blocks: five doubles, six phase strings, and
 * a fourteen-field mix of numbers and strings. Every class has a no-argument constructor and
 * non-private fields, which the wrappers in this package use to create instances and assign fields
 * directly.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

/**
 * ignoreUnknown makes Jackson skip JSON keys with no matching property instead of failing, so
 * extra keys in a response do not break binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InstallationMeasureJson extends ResultBaseJson {

    /**
     * Returns null when the JSON had no data object, so callers must check before descending.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Protected rather than private so the same-package wrapper can assign it directly. The base
     * class's error and status, in another package, instead need a helper.
     */
    protected DataEntity data;

    /**
     * Static nested so Jackson and the wrapper can instantiate it with new DataEntity() without an
     * enclosing instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {


        /**
         * Each of these three references stays null when its JSON key is absent. The wrapper
         * nonetheless passes each one to its child wrapper.
         */
        protected ConfigEvqEntity configEvq;

        /**
         * Declared before transformationRelation, but the parcel wire order places it last, so
         * declaration order carries no meaning for parcelling.
         */
        protected ConfigPhasesEntity configPhases;

        protected TransformationRelationEntity transformationRelation;

        public ConfigEvqEntity getConfigEvq() {
            return configEvq;
        }

        public ConfigPhasesEntity getConfigPhases() {
            return configPhases;
        }

        public TransformationRelationEntity getTransformationRelation() {
            return transformationRelation;
        }

        public void setConfigEvq(ConfigEvqEntity configEvq) {
            this.configEvq = configEvq;
        }

        public void setConfigPhases(ConfigPhasesEntity configPhases) {
            this.configPhases = configPhases;
        }

        public void setTransformationRelation(TransformationRelationEntity transformationRelation) {
            this.transformationRelation = transformationRelation;
        }

        /**
         * Holds five doubles bound from JSON numbers. A missing key leaves the Java default of
         * 0.0, so absence cannot be told apart from a real zero.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ConfigEvqEntity {
            /**
             * These five fields are parcelled in exactly this declaration order, unlike the fields
             * of the other two entities.
             */
            protected double vnominal;
            protected double interrupt;
            protected double vdtdt;
            protected double dip;
            protected double swell;

            public double getVnominal() {
                return vnominal;
            }

            public double getInterrupt() {
                return interrupt;
            }

            public double getVdtdt() {
                return vdtdt;
            }

            public double getDip() {
                return dip;
            }

            public double getSwell() {
                return swell;
            }

            /**
             * Jackson binds each JSON key to the setter whose name matches it with the set prefix
             * removed.
             */
            public void setVnominal(double vnominal) {
                this.vnominal = vnominal;
            }

            public void setInterrupt(double interrupt) {
                this.interrupt = interrupt;
            }

            public void setVdtdt(double vdtdt) {
                this.vdtdt = vdtdt;
            }

            public void setDip(double dip) {
                this.dip = dip;
            }

            public void setSwell(double swell) {
                this.swell = swell;
            }
        }

        /**
         * Holds six string fields that stay null when absent from the JSON, unlike the numeric
         * fields elsewhere in this model, which default to zero.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ConfigPhasesEntity {
            /**
             * Kept as strings, so any number in these fields is passed through as text rather than
             * parsed.
             */
            protected String i1;
            protected String i2;
            protected String i3;
            protected String v1;
            protected String v2;
            protected String v3;

            public String getI1() {
                return i1;
            }

            public void setI1(String i1) {
                this.i1 = i1;
            }

            public String getI2() {
                return i2;
            }

            public void setI2(String i2) {
                this.i2 = i2;
            }

            public String getI3() {
                return i3;
            }

            public void setI3(String i3) {
                this.i3 = i3;
            }

            public String getV1() {
                return v1;
            }

            public void setV1(String v1) {
                this.v1 = v1;
            }

            public String getV2() {
                return v2;
            }

            public void setV2(String v2) {
                this.v2 = v2;
            }

            public String getV3() {
                return v3;
            }

            public void setV3(String v3) {
                this.v3 = v3;
            }
        }


        /**
         * Mixes numbers and strings. The int fields default to 0 when their keys are missing,
         * while the strings default to null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TransformationRelationEntity {
            /**
             * The only double in this class. Every other numeric field is an int, which holds
             * whole numbers only.
             */
            protected double vsecondary;
            /**
             * The int fields are all read and written with Parcel int calls, so changing any of
             * their types also means changing the matching read and write calls in the wrapper.
             */
            protected int iprimary;
            /**
             * The five string fields (nscale, kscale, iscale, name, connection) are nullable and
             * are parcelled as strings.
             */
            protected String nscale;
            protected String kscale;
            protected int isecondary;
            protected int vprimary;
            protected int ikprimary;
            protected String iscale;
            protected int insecondary;
            /**
             * Stored as a whole number, so a value like 50 round-trips exactly but a fractional
             * value cannot be held.
             */
            protected int frequency;
            protected int inprimary;
            protected int iksecondary;
            protected String name;
            protected String connection;

            public double getVsecondary() {
                return vsecondary;
            }

            public void setVsecondary(double vsecondary) {
                this.vsecondary = vsecondary;
            }

            public int getIprimary() {
                return iprimary;
            }

            public void setIprimary(int iprimary) {
                this.iprimary = iprimary;
            }

            public String getNscale() {
                return nscale;
            }

            public void setNscale(String nscale) {
                this.nscale = nscale;
            }

            public String getKscale() {
                return kscale;
            }

            public void setKscale(String kscale) {
                this.kscale = kscale;
            }

            public int getIsecondary() {
                return isecondary;
            }

            public void setIsecondary(int isecondary) {
                this.isecondary = isecondary;
            }

            public int getVprimary() {
                return vprimary;
            }

            public void setVprimary(int vprimary) {
                this.vprimary = vprimary;
            }

            public int getIkprimary() {
                return ikprimary;
            }

            public void setIkprimary(int ikprimary) {
                this.ikprimary = ikprimary;
            }

            public String getIscale() {
                return iscale;
            }

            public void setIscale(String iscale) {
                this.iscale = iscale;
            }

            public int getInsecondary() {
                return insecondary;
            }

            public void setInsecondary(int insecondary) {
                this.insecondary = insecondary;
            }

            public int getFrequency() {
                return frequency;
            }

            public void setFrequency(int frequency) {
                this.frequency = frequency;
            }

            public int getInprimary() {
                return inprimary;
            }

            public void setInprimary(int inprimary) {
                this.inprimary = inprimary;
            }

            public int getIksecondary() {
                return iksecondary;
            }

            public void setIksecondary(int iksecondary) {
                this.iksecondary = iksecondary;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * connection is the last value in the parcel order, so new fields added in the wrapper
             * after it are the least disruptive to existing read and write pairs.
             */
            public String getConnection() {
                return connection;
            }

            public void setConnection(String connection) {
                this.connection = connection;
            }
        }
    }

}
