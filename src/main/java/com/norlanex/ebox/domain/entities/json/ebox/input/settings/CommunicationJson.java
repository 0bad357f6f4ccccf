/*
 * Pairs a CommunicationDataEntity under data with a status string. CommunicationJson$$Parcelable
 * in the same package sets both protected fields directly.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

public class CommunicationJson {

    protected CommunicationDataEntity data;

    protected String status;

    public CommunicationDataEntity getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(CommunicationDataEntity data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
