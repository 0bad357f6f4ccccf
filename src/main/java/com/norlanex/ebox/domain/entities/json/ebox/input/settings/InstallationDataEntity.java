/*
 * Holds an installation's settings as a tree of mutable beans. The top-level object has three
 * nested parts. One of them, TransformationRelationEntity, owns a TweezerEntity that groups phase,
 * leak and neutral entries built from the same three kinds of value objects. Jackson fills the
 * tree through the setters. The fields are protected so the same-package Parcelable classes can
 * read and assign them directly, bypassing the setters, and those classes construct each type with
 * its no-argument constructor. CommonTweezer lets code handle phase, leak and neutral entries
 * alike through primary, secondary, transducer and scale accessors.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * ignoreUnknown applies only to this top-level class. The nested static classes carry no such
 * annotation, so an unknown property inside them is handled by the mapper's own configuration.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InstallationDataEntity {
    //region POJOs
    protected ConfigEvqEntity configEvq;
    /**
     * Like configEvq above and configPhases below, this stays null when the JSON omits the
     * property, since nothing here assigns a default.
     */
    protected TransformationRelationEntity transformationRelation;
    protected ConfigPhasesEntity configPhases;

    /**
     * Six free-form strings with no validation or defaults. Each stays null until set, and the
     * Parcelable round trip keeps null as null.
     */
    public static class ConfigPhasesEntity {
        protected String i1;
        protected String i2;
        protected String i3;
        protected String v1;
        protected String v2;
        protected String v3;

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

    /**
     * Five doubles with no units or ranges enforced here. Each defaults to 0.0, so JSON that omits
     * a property cannot be told apart from JSON that sends 0.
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
     * Mixes ints, doubles and strings. When a property is absent, int fields stay 0 and strings
     * stay null. How a fractional JSON number is handled for an int field depends on the mapper's
     * settings.
     */
    public static class TransformationRelationEntity {
        protected double vsecondary;
        protected int iprimary;
        protected int nscale;
        protected String registryMode;
        protected int kscale;
        /**
         * The only nested object in this class. The Parcelable writer parcels its whole subtree
         * inline between kscale and isecondary.
         */
        protected TweezerEntity tweezer;
        protected int isecondary;
        protected int vprimary;
        protected int ikprimary;
        protected int iscale;
        protected int insecondary;
        /**
         * frequency and vsecondary are doubles while the other numeric fields are ints, so
         * fractional values are kept only in these two.
         */
        protected double frequency;
        protected int inprimary;
        protected int iksecondary;
        protected String name;
        protected String connection;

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

        public TweezerEntity getTweezer() {
            return tweezer;
        }

        public int getVprimary() {
            return vprimary;
        }

        public double getVsecondary() {
            return vsecondary;
        }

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

        public void setTweezer(TweezerEntity tweezer) {
            this.tweezer = tweezer;
        }

        public void setVprimary(int vprimary) {
            this.vprimary = vprimary;
        }

        public void setVsecondary(double vsecondary) {
            this.vsecondary = vsecondary;
        }

        /**
         * Groups three entries of the same shape. Each is null until set, and code working through
         * CommonTweezer can treat all three alike.
         */
        public static class TweezerEntity {
            protected PhaseEntity phase;
            protected LeakEntity leak;
            protected NeutralEntity neutral;

            public LeakEntity getLeak() {
                return leak;
            }

            public NeutralEntity getNeutral() {
                return neutral;
            }

            public PhaseEntity getPhase() {
                return phase;
            }

            public void setLeak(LeakEntity leak) {
                this.leak = leak;
            }

            public void setNeutral(NeutralEntity neutral) {
                this.neutral = neutral;
            }

            public void setPhase(PhaseEntity phase) {
                this.phase = phase;
            }

            /**
             * Maps the CommonTweezer accessors onto its ik-prefixed fields. getPrimary reads
             * ikprimary, getSecondary reads iksecondary, getTransducer reads iktransducer and
             * getScaleEntity reads ikscale.
             */
            public static class LeakEntity implements CommonTweezer {
                protected TweezerValueEntity ikprimary;
                protected ScaleEntity ikscale;
                protected TweezerValueEntity iksecondary;
                protected TweezerTransducerValueEntity iktransducer;

                public TweezerValueEntity getIkprimary() {
                    return ikprimary;
                }

                public ScaleEntity getIkscale() {
                    return ikscale;
                }

                public TweezerValueEntity getIksecondary() {
                    return iksecondary;
                }

                public TweezerTransducerValueEntity getIktransducer() {
                    return iktransducer;
                }

                /**
                 * Delegates to the specific getter rather than the field, so a subclass override
                 * of getIkprimary also changes what getPrimary returns. With default Jackson bean
                 * detection, getPrimary and getIkprimary are both getters, so serialization emits
                 * this value under two property names.
                 */
                @Override
                public TweezerValueEntity getPrimary() {
                    return this.getIkprimary();
                }

                @Override
                public ScaleEntity getScaleEntity() {
                    return this.getIkscale();
                }

                @Override
                public TweezerValueEntity getSecondary() {
                    return this.getIksecondary();
                }

                @Override
                public TweezerTransducerValueEntity getTransducer() {
                    return this.getIktransducer();
                }

                public void setIkprimary(TweezerValueEntity ikprimary) {
                    this.ikprimary = ikprimary;
                }

                public void setIkscale(ScaleEntity ikscale) {
                    this.ikscale = ikscale;
                }

                public void setIksecondary(TweezerValueEntity iksecondary) {
                    this.iksecondary = iksecondary;
                }

                public void setIktransducer(TweezerTransducerValueEntity iktransducer) {
                    this.iktransducer = iktransducer;
                }

                /**
                 * setPrimary and setIkprimary write the same field. CommonTweezer has no scale
                 * setter, so only setIkscale changes ikscale.
                 */
                @Override
                public void setPrimary(TweezerValueEntity entity) {
                    this.setIkprimary(entity);
                }

                @Override
                public void setSecondary(TweezerValueEntity entity) {
                    this.setIksecondary(entity);
                }

                @Override
                public void setTransducer(TweezerTransducerValueEntity entity) {
                    this.setIktransducer(entity);
                }
            }

            /**
             * Same shape as LeakEntity but with in-prefixed fields. Because setPrimary,
             * setSecondary and setTransducer follow bean naming, a JSON key such as primary also
             * fills inprimary under Jackson's default setter detection.
             */
            public static class NeutralEntity implements CommonTweezer {
                protected TweezerValueEntity inprimary;
                protected ScaleEntity inscale;
                protected TweezerValueEntity insecondary;
                protected TweezerTransducerValueEntity intransducer;

                public TweezerValueEntity getInprimary() {
                    return inprimary;
                }

                public ScaleEntity getInscale() {
                    return inscale;
                }

                public TweezerValueEntity getInsecondary() {
                    return insecondary;
                }

                public TweezerTransducerValueEntity getIntransducer() {
                    return intransducer;
                }

                /**
                 * Each CommonTweezer getter forwards to its in-prefixed getter, so reading through
                 * the interface or directly returns the same object.
                 */
                @Override
                public TweezerValueEntity getPrimary() {
                    return this.getInprimary();
                }

                @Override
                public ScaleEntity getScaleEntity() {
                    return this.getInscale();
                }

                @Override
                public TweezerValueEntity getSecondary() {
                    return this.getInsecondary();
                }

                @Override
                public TweezerTransducerValueEntity getTransducer() {
                    return this.getIntransducer();
                }

                public void setInprimary(TweezerValueEntity inprimary) {
                    this.inprimary = inprimary;
                }

                public void setInscale(ScaleEntity inscale) {
                    this.inscale = inscale;
                }

                public void setInsecondary(TweezerValueEntity insecondary) {
                    this.insecondary = insecondary;
                }

                public void setIntransducer(TweezerTransducerValueEntity intransducer) {
                    this.intransducer = intransducer;
                }

                /**
                 * Routes to setInprimary. The scale has no interface setter and changes only
                 * through setInscale.
                 */
                @Override
                public void setPrimary(TweezerValueEntity entity) {
                    this.setInprimary(entity);
                }

                @Override
                public void setSecondary(TweezerValueEntity entity) {
                    this.setInsecondary(entity);
                }

                @Override
                public void setTransducer(TweezerTransducerValueEntity entity) {
                    this.setIntransducer(entity);
                }
            }

            /**
             * Same shape with i-prefixed fields. Its Parcelable writer orders them primary,
             * transducer, secondary, scale, unlike the leak and neutral writers.
             */
            public static class PhaseEntity implements CommonTweezer {
                protected TweezerValueEntity iprimary;
                protected ScaleEntity iscale;
                protected TweezerValueEntity isecondary;
                protected TweezerTransducerValueEntity itransducer;

                public TweezerValueEntity getIprimary() {
                    return iprimary;
                }

                public ScaleEntity getIscale() {
                    return iscale;
                }

                public TweezerValueEntity getIsecondary() {
                    return isecondary;
                }

                public TweezerTransducerValueEntity getItransducer() {
                    return itransducer;
                }

                /**
                 * Forwards to getIprimary, so CommonTweezer callers and direct callers see the
                 * same field.
                 */
                @Override
                public TweezerValueEntity getPrimary() {
                    return this.getIprimary();
                }

                @Override
                public ScaleEntity getScaleEntity() {
                    return this.getIscale();
                }

                @Override
                public TweezerValueEntity getSecondary() {
                    return this.getIsecondary();
                }

                @Override
                public TweezerTransducerValueEntity getTransducer() {
                    return this.getItransducer();
                }

                public void setIprimary(TweezerValueEntity iprimary) {
                    this.iprimary = iprimary;
                }

                public void setIscale(ScaleEntity iscale) {
                    this.iscale = iscale;
                }

                public void setIsecondary(TweezerValueEntity isecondary) {
                    this.isecondary = isecondary;
                }

                public void setItransducer(TweezerTransducerValueEntity itransducer) {
                    this.itransducer = itransducer;
                }

                /**
                 * Routes to setIprimary, so both names write iprimary.
                 */
                @Override
                public void setPrimary(TweezerValueEntity entity) {
                    this.setIprimary(entity);
                }

                @Override
                public void setSecondary(TweezerValueEntity entity) {
                    this.setIsecondary(entity);
                }

                @Override
                public void setTransducer(TweezerTransducerValueEntity entity) {
                    this.setItransducer(entity);
                }
            }
        }
    }

    //Common accessors shared by the phase, leak and neutral tweezer entities
    public interface CommonTweezer {
        /**
         * Returns the entry's primary value object. It may be null, since no implementation sets a
         * default.
         */
        TweezerValueEntity getPrimary();
        void setPrimary(TweezerValueEntity entity);
        /**
         * Scale has only a getter here. Implementations change it through their own type-specific
         * setter.
         */
        ScaleEntity getScaleEntity();
        TweezerValueEntity getSecondary();
        void setSecondary(TweezerValueEntity entity);
        /**
         * Returns the transducer value object, which is a different type from the primary and
         * secondary values.
         */
        TweezerTransducerValueEntity getTransducer();
        void setTransducer(TweezerTransducerValueEntity entity);
    }
    //endregion

    public ConfigEvqEntity getConfigEvq() {
        // Returns the live instance, not a copy, so changes made through it alter this entity.
        return configEvq;
    }

    public ConfigPhasesEntity getConfigPhases() {
        return configPhases;
    }

    public TransformationRelationEntity getTransformationRelation() {
        return transformationRelation;
    }

    /**
     * Stores the reference as given. Passing null clears it, and the setters below behave the same
     * way.
     */
    public void setConfigEvq(ConfigEvqEntity configEvq) {
        this.configEvq = configEvq;
    }

    public void setConfigPhases(ConfigPhasesEntity configPhases) {
        this.configPhases = configPhases;
    }

    public void setTransformationRelation(TransformationRelationEntity transformationRelation) {
        this.transformationRelation = transformationRelation;
    }
}
