/*
 * Result model that adds a nested data section to the status and error inherited from
 * ResultBaseJson. A reader goes through getData().getEboxInfo() to reach the device details. Each
 * level must be checked for null, because nothing here initialises data or eboxInfo.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

public class EBoxInfoJson extends ResultBaseJson {
    private DataEntity data;

    public DataEntity getData() {
        return this.data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Only wraps eboxInfo, adding one level of nesting between the result and the device details.
     */
    public static class DataEntity {
        private EboxInfoEntity eboxInfo;

        public EboxInfoEntity getEboxInfo() {
            return this.eboxInfo;
        }

        public void setEboxInfo(EboxInfoEntity eboxInfo) {
            this.eboxInfo = eboxInfo;
        }

        /**
         * Every device detail, including battery level and free space, is kept as a String, so any
         * numeric use needs parsing first.
         */
        public static class EboxInfoEntity {
            private String bastidor;
            private String batteryLevel;
            private String model;
            private String sd1Free;
            private String serialNumber;

            public String getBastidor() {
                return this.bastidor;
            }

            public String getBatteryLevel() {
                return this.batteryLevel;
            }

            public String getModel() {
                return this.model;
            }

            public String getSd1Free() {
                return this.sd1Free;
            }

            public String getSerialNumber() {
                return this.serialNumber;
            }

            public void setBastidor(String bastidor) {
                this.bastidor = bastidor;
            }

            public void setBatteryLevel(String batteryLevel) {
                this.batteryLevel = batteryLevel;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setSd1Free(String sd1Free) {
                this.sd1Free = sd1Free;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }
        }
    }
}
