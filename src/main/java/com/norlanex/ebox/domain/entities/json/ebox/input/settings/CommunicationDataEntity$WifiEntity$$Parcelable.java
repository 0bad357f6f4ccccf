/*
 * Moves a WifiEntity through an Android Parcel as an identity key followed by four nullable
 * strings. The static write and read share an IdentityCollection passed by the caller. That
 * collection is a fresh one from writeToParcel or CREATOR, or the one owned by
 * CommunicationDataEntity$$Parcelable when the Wi-Fi group is nested there. An instance already
 * recorded in the collection appears as its key alone. The strings must be read in the written
 * order: ssidName, ssidPwd, enable, wps.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CommunicationDataEntity$WifiEntity$$Parcelable implements Parcelable, ParcelWrapper<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.WifiEntity> {
    /**
     * The wrapped WifiEntity that writeToParcel serializes and getParcel returns.
     */
    private com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.WifiEntity wifiEntity$$0;

    public CommunicationDataEntity$WifiEntity$$Parcelable(com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.WifiEntity wifiEntity$$2) {
        this.wifiEntity$$0 = wifiEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection. Nested under CommunicationDataEntity, the
        // caller's IdentityCollection comes in through write() instead.
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$WifiEntity$$Parcelable.write(wifiEntity$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes only the key when getKey finds the instance. Otherwise it records the instance with
     * put, then writes the new key and the four strings.
     */
    public static void write(com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.WifiEntity wifiEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(wifiEntity$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identity$$0.put(wifiEntity$$1);
            parcel$$1.writeInt(identity$$1);
            // This order differs from the declaration order in WifiEntity, and read follows it
            // exactly. Null fields pass through writeString as null.
            parcel$$1.writeString(wifiEntity$$1.ssidName);
            parcel$$1.writeString(wifiEntity$$1.ssidPwd);
            parcel$$1.writeString(wifiEntity$$1.enable);
            parcel$$1.writeString(wifiEntity$$1.wps);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.WifiEntity getParcel() {
        return wifiEntity$$0;
    }

    /**
     * Android's required static CREATOR. Each createFromParcel gives read a new
     * IdentityCollection, so keys are scoped to a single parcel.
     */
    public static final Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$WifiEntity$$Parcelable> CREATOR = new Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$WifiEntity$$Parcelable>() {
        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$WifiEntity$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$WifiEntity$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$WifiEntity$$Parcelable[] newArray(int size) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$WifiEntity$$Parcelable[size];
        }
    };

    /**
     * Reads the key and, if it is already known, returns that instance without reading strings.
     * Otherwise it consumes four strings. For example, key k followed by four strings sets
     * ssidName, ssidPwd, enable and wps in that sequence, and the entity is stored under k.
     */
    public static com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.WifiEntity read(Parcel parcel$$4, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$4.readInt();
        if (identity$$2.containsKey(identity$$3)) {
            // A key held only as a reservation points at an object that is still being read, so an
            // exception is thrown.
            if (identity$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.WifiEntity) identity$$2.get(identity$$3);
        }
        // The entity is put under a reserved key before its fields are read, and under the
        // parcel's key after all four are set.
        int identity$$1 = identity$$2.reserve();
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.WifiEntity wifiEntity$$3 = new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.WifiEntity();
        identity$$2.put(identity$$1, wifiEntity$$3);
        wifiEntity$$3.ssidName = parcel$$4.readString();
        wifiEntity$$3.ssidPwd = parcel$$4.readString();
        wifiEntity$$3.enable = parcel$$4.readString();
        wifiEntity$$3.wps = parcel$$4.readString();
        identity$$2.put(identity$$3, wifiEntity$$3);
        return wifiEntity$$3;
    }
}
