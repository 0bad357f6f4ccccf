/*
 * Holds the nested installation payload as plain mutable objects. InstallationPostJson wraps one
 * InstallationEntity, which groups a tranformationRelation section, a configEvq section and a
 * configPhases section. Every type has only the implicit no-arg constructor, plus getters and
 * setters that store values without checks. The matching $$Parcelable classes in this package
 * rebuild each level through exactly those constructors and setters. Fields start at null, 0 or
 * 0.0 until set.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

public class InstallationPostJson {

    /**
     * Null until setInstallation is called; the whole payload below this object hangs off this one
     * reference.
     */
    protected InstallationEntity installation;

    public InstallationEntity getInstallation() {
        return installation;
    }

    public void setInstallation(InstallationEntity installation) {
        this.installation = installation;
    }

    /**
     * Groups the three sections, each kept as its own object so one section instance can be
     * replaced on its own. The parcel writes them in the order tranformationRelation, configEvq,
     * configPhases.
     */
    public static class InstallationEntity {

        protected InstallationPostJson.InstallationEntity.TranformationRelationEntity tranformationRelation;
        protected InstallationPostJson.InstallationEntity.ConfigEvqEntity configEvq;
        protected InstallationPostJson.InstallationEntity.ConfigPhasesEntity configPhases;

        public InstallationPostJson.InstallationEntity.ConfigEvqEntity getConfigEvq() {
            return configEvq;
        }

        public InstallationPostJson.InstallationEntity.ConfigPhasesEntity getConfigPhases() {
            return configPhases;
        }

        public InstallationPostJson.InstallationEntity.TranformationRelationEntity getTranformationRelation() {
            return tranformationRelation;
        }

        public void setConfigEvq(InstallationPostJson.InstallationEntity.ConfigEvqEntity configEvq) {
            this.configEvq = configEvq;
        }

        public void setConfigPhases(InstallationPostJson.InstallationEntity.ConfigPhasesEntity configPhases) {
            this.configPhases = configPhases;
        }

        public void setTranformationRelation(InstallationPostJson.InstallationEntity.TranformationRelationEntity tranformationRelation) {
            this.tranformationRelation = tranformationRelation;
        }


        /**
         * Fifteen values: eleven ints, the double frequency, and the strings name, connection and
         * registryMode. The parceler's write and read list them in a different order from these
         * declarations, and that order governs the parcel.
         */
        public static class TranformationRelationEntity {

            /**
             * The int fields accept any int value, negatives included, since the setters only
             * assign. Nothing here ties the primary, secondary or scale fields to one another.
             */
            protected int inprimary;
            protected String name;
            /**
             * The only fractional value in this section, so it travels as 8 bytes where each int
             * field takes 4.
             */
            protected double frequency;
            protected int iscale;
            protected int vprimary;
            protected int insecondary;
            protected String connection;
            protected int vsecondary;
            protected int kscale;
            protected int iprimary;
            protected int nscale;
            protected int ikprimary;
            protected int iksecondary;
            protected int isecondary;
            /**
             * The strings here, like name and connection, start null and may be set to null or
             * empty; nothing checks their content.
             */
            protected String registryMode;

            public String getConnection() {
                return connection;
            }

            public double getFrequency() {
                return frequency;
            }

            public int getIkprimary() {
                return ikprimary;
            }

            public int getIksecondary() {
                return iksecondary;
            }

            public int getInprimary() {
                return inprimary;
            }

            public int getInsecondary() {
                return insecondary;
            }

            public int getIprimary() {
                return iprimary;
            }

            public int getIscale() {
                return iscale;
            }

            public int getIsecondary() {
                return isecondary;
            }

            public int getKscale() {
                return kscale;
            }

            public String getName() {
                return name;
            }

            public int getNscale() {
                return nscale;
            }

            public String getRegistryMode() {
                return registryMode;
            }

            public int getVprimary() {
                return vprimary;
            }

            public int getVsecondary() {
                return vsecondary;
            }

            /**
             * Every setter only assigns, and the parceler rebuilds each object by calling these
             * same setters, so renaming or removing one breaks the matching $$Parcelable read.
             */
            public void setConnection(String connection) {
                this.connection = connection;
            }

            public void setFrequency(double frequency) {
                this.frequency = frequency;
            }

            public void setIkprimary(int ikprimary) {
                this.ikprimary = ikprimary;
            }

            public void setIksecondary(int iksecondary) {
                this.iksecondary = iksecondary;
            }

            public void setInprimary(int inprimary) {
                this.inprimary = inprimary;
            }

            public void setInsecondary(int insecondary) {
                this.insecondary = insecondary;
            }

            public void setIprimary(int iprimary) {
                this.iprimary = iprimary;
            }

            public void setIscale(int iscale) {
                this.iscale = iscale;
            }

            public void setIsecondary(int isecondary) {
                this.isecondary = isecondary;
            }

            public void setKscale(int kscale) {
                this.kscale = kscale;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNscale(int nscale) {
                this.nscale = nscale;
            }

            public void setRegistryMode(String registryMode) {
                this.registryMode = registryMode;
            }

            public void setVprimary(int vprimary) {
                this.vprimary = vprimary;
            }

            public void setVsecondary(int vsecondary) {
                this.vsecondary = vsecondary;
            }
        }

        /**
         * Five doubles with no relation enforced between them. All start at 0.0, and the parcel
         * carries them as vnominal, interrupt, vdtdt, dip, swell.
         */
        public static class ConfigEvqEntity {

            protected double vnominal;
            protected double interrupt;
            protected double vdtdt;
            protected double dip;
            protected double swell;

            public double getDip() {
                return dip;
            }

            public double getInterrupt() {
                return interrupt;
            }

            public double getSwell() {
                return swell;
            }

            public double getVdtdt() {
                return vdtdt;
            }

            public double getVnominal() {
                return vnominal;
            }

            public void setDip(double dip) {
                this.dip = dip;
            }

            public void setInterrupt(double interrupt) {
                this.interrupt = interrupt;
            }

            public void setSwell(double swell) {
                this.swell = swell;
            }

            public void setVdtdt(double vdtdt) {
                this.vdtdt = vdtdt;
            }

            public void setVnominal(double vnominal) {
                this.vnominal = vnominal;
            }
        }

        /**
         * Six strings, three i fields and three v fields, all null until set. The parcel carries
         * them as i1, i2, i3, v1, v2, v3, even though i1 is declared last.
         */
        public static class ConfigPhasesEntity {

            protected String i2;
            protected String i3;
            protected String v1;
            protected String v2;
            protected String v3;
            protected String i1;

            public String getI1() {
                return i1;
            }

            public String getI2() {
                return i2;
            }

            public String getI3() {
                return i3;
            }

            public String getV1() {
                return v1;
            }

            public String getV2() {
                return v2;
            }

            public String getV3() {
                return v3;
            }

            /**
             * Null is accepted and survives a parcel round trip as null.
             */
            public void setI1(String i1) {
                this.i1 = i1;
            }

            public void setI2(String i2) {
                this.i2 = i2;
            }

            public void setI3(String i3) {
                this.i3 = i3;
            }

            public void setV1(String v1) {
                this.v1 = v1;
            }

            public void setV2(String v2) {
                this.v2 = v2;
            }

            public void setV3(String v3) {
                this.v3 = v3;
            }
        }
    }
}
