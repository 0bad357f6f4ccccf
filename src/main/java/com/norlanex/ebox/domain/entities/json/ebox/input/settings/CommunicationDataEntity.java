/*
 * Holds communication settings as three nested groups, 3G, myCircutor and Wi-Fi, each a bean of
 * String fields with getters and setters. The $$Parcelable wrappers in this package read and
 * assign the protected fields directly. Renaming or retyping a field therefore also means changing
 * the matching wrapper's write and read. Flags such as enable and wps are kept as Strings, exactly
 * as received.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

public class CommunicationDataEntity {

    /**
     * The three groups start as null. Nothing in this class creates them; they are only filled
     * through the setters or by direct field access.
     */
    protected Com3GEntity com3G;

    protected MyCircutorEntity myCircutor;

    protected WifiEntity wifi;

    public Com3GEntity getCom3G() {
        return com3G;
    }

    public MyCircutorEntity getMyCircutor() {
        return myCircutor;
    }

    public WifiEntity getWifi() {
        return wifi;
    }

    public void setCom3G(Com3GEntity com3G) {
        this.com3G = com3G;
    }

    public void setMyCircutor(MyCircutorEntity myCircutor) {
        this.myCircutor = myCircutor;
    }

    public void setWifi(WifiEntity wifi) {
        this.wifi = wifi;
    }

    /**
     * When Jackson binds this group from JSON, properties with no matching field are skipped
     * instead of causing an error.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Com3GEntity {

        protected String apn;
        protected String enable;
        protected String pin;
        protected String pwd;
        protected String user;

        public String getApn() {
            return apn;
        }

        public String getEnable() {
            return enable;
        }

        public String getPin() {
            return pin;
        }

        public String getPwd() {
            return pwd;
        }

        public String getUser() {
            return user;
        }

        public void setApn(String apn) {
            this.apn = apn;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }

    /**
     * Unlike the other two groups, this one carries no JsonIgnoreProperties annotation, so unknown
     * properties get whatever handling the Jackson mapper is configured with.
     */
    public static class MyCircutorEntity {

        protected String cloudPwd;
        protected String cloudUrl;

        public String getCloudPwd() {
            return cloudPwd;
        }

        public String getCloudUrl() {
            return cloudUrl;
        }

        public void setCloudPwd(String cloudPwd) {
            this.cloudPwd = cloudPwd;
        }

        public void setCloudUrl(String cloudUrl) {
            this.cloudUrl = cloudUrl;
        }
    }

    /**
     * Unknown JSON properties are skipped when Jackson binds this group.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WifiEntity {

        protected String enable;
        protected String ssidName;
        protected String ssidPwd;
        protected String wps;

        public String getEnable() {
            return enable;
        }

        public String getSsidName() {
            return ssidName;
        }

        public String getSsidPwd() {
            return ssidPwd;
        }

        public String getWps() {
            return wps;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setSsidName(String ssidName) {
            this.ssidName = ssidName;
        }

        public void setSsidPwd(String ssidPwd) {
            this.ssidPwd = ssidPwd;
        }

        public void setWps(String wps) {
            this.wps = wps;
        }
    }
}
