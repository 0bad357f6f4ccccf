/*
 * Moves a Com3GEntity through an Android Parcel as an identity key followed by five nullable
 * strings. The static write and read take an IdentityCollection as a parameter. They run either on
 * their own, from writeToParcel and CREATOR with a fresh collection, or from
 * CommunicationDataEntity$$Parcelable with that wrapper's collection. A Com3GEntity met again
 * within the same collection is written and read as its key alone. The strings must be read in the
 * order they are written: pin, enable, pwd, user, apn.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CommunicationDataEntity$Com3GEntity$$Parcelable implements Parcelable, ParcelWrapper<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.Com3GEntity> {
    /**
     * The wrapped Com3GEntity that writeToParcel serializes and getParcel returns.
     */
    private com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.Com3GEntity com3GEntity$$0;

    public CommunicationDataEntity$Com3GEntity$$Parcelable(com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.Com3GEntity com3GEntity$$2) {
        this.com3GEntity$$0 = com3GEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection. The outer entity's write passes its own IdentityCollection in
        // through write() instead.
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$Com3GEntity$$Parcelable.write(com3GEntity$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Emits only the key for an instance already in identity$$0, since getKey returns -1 for
     * unseen instances. Otherwise the instance is recorded, the new key is written, and then the
     * five strings follow.
     */
    public static void write(com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.Com3GEntity com3GEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(com3GEntity$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identity$$0.put(com3GEntity$$1);
            parcel$$1.writeInt(identity$$1);
            // Parcel.writeString accepts null, so unset fields round-trip as null. This order
            // differs from the declaration order in Com3GEntity, and it is the order read follows.
            parcel$$1.writeString(com3GEntity$$1.pin);
            parcel$$1.writeString(com3GEntity$$1.enable);
            parcel$$1.writeString(com3GEntity$$1.pwd);
            parcel$$1.writeString(com3GEntity$$1.user);
            parcel$$1.writeString(com3GEntity$$1.apn);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.Com3GEntity getParcel() {
        return com3GEntity$$0;
    }

    public static final Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$Com3GEntity$$Parcelable> CREATOR = new Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$Com3GEntity$$Parcelable>() {
        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$Com3GEntity$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$Com3GEntity$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$Com3GEntity$$Parcelable[] newArray(int size) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$Com3GEntity$$Parcelable[size];
        }
    };

    /**
     * Mirrors write. For example, a parcel holding an unseen key k followed by strings for pin,
     * enable, pwd, user and apn yields a new entity with those five fields set, recorded under k.
     * A key already known returns the earlier object and reads no strings.
     */
    public static com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.Com3GEntity read(Parcel parcel$$4, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$4.readInt();
        if (identity$$2.containsKey(identity$$3)) {
            // A reserved key means the matching object has not finished reading, so an exception
            // is thrown rather than returning a partly filled entity.
            if (identity$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.Com3GEntity) identity$$2.get(identity$$3);
        }
        // The new entity sits under a reserved key while its strings are read, and is put under
        // the parcel's key only after all five are set.
        int identity$$1 = identity$$2.reserve();
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.Com3GEntity com3gEntity$$3 = new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.Com3GEntity();
        identity$$2.put(identity$$1, com3gEntity$$3);
        com3gEntity$$3.pin = parcel$$4.readString();
        com3gEntity$$3.enable = parcel$$4.readString();
        com3gEntity$$3.pwd = parcel$$4.readString();
        com3gEntity$$3.user = parcel$$4.readString();
        com3gEntity$$3.apn = parcel$$4.readString();
        identity$$2.put(identity$$3, com3gEntity$$3);
        return com3gEntity$$3;
    }
}
