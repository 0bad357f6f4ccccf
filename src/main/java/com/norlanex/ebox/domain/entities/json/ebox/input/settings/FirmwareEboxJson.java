/*
 * Adds a DataEntity to the inherited status wrapper, holding a numeric firmware status code and
 * the version text.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

/**
 * Firmware state of the eBox: status 0 running, 1 updating, 2 updated, 3 error, and the version
 * it runs.
 */
public class FirmwareEboxJson extends ResultBaseJson {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Primitive int, so a reply without a status leaves 0, which reads the same as the running
         * state.
         */
        private int status;
        /**
         * Text as reported by the device, null when absent.
         */
        private String version;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
