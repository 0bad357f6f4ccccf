/*
 * Pairs a device id with a category and can be written to, and rebuilt from, an Android Parcel.
 * writeToParcel writes deviceId and then category. The Parcel constructor reads them back in that
 * same order, so the two must always change together.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscoveryResponseJson implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances, and it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<DiscoveryResponseJson> CREATOR = new Creator<DiscoveryResponseJson>() {
        @Override
        public DiscoveryResponseJson createFromParcel(Parcel source) {
            return new DiscoveryResponseJson(source);
        }

        @Override
        public DiscoveryResponseJson[] newArray(int size) {
            return new DiscoveryResponseJson[size];
        }
    };
    private String deviceId;
    private String category;

    public DiscoveryResponseJson(String deviceId, String category) {
        this.deviceId = deviceId;
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeString(this.category);
    }

    public String getCategory() {
        return this.category;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public DiscoveryResponseJson() {
    }

    protected DiscoveryResponseJson(Parcel in) {
        this.deviceId = in.readString();
        this.category = in.readString();
    }
}
