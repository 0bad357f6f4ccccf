/*
 * Parcels a ConfigPhasesEntity as an identity key followed by six strings, and rebuilds it from
 * that sequence. It runs under InstallationPostJson$InstallationEntity$$Parcelable with the shared
 * IdentityCollection, or on its own via writeToParcel and CREATOR with a fresh one. The string
 * order i1, i2, i3, v1, v2, v3 is fixed by write and mirrored by read, whatever order the fields
 * are declared in.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable
        implements Parcelable, ParcelWrapper<InstallationPostJson.InstallationEntity.ConfigPhasesEntity> {
    private InstallationPostJson.InstallationEntity.ConfigPhasesEntity configPhasesEntity$$0;
    public static final Creator<InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable> CREATOR = new Creator<InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable>() {
        @Override
        public InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable(InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable[] newArray(int size) {
            return new InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable[size];
        }
    };

    public InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable(InstallationPostJson.InstallationEntity.ConfigPhasesEntity configPhasesEntity$$2) {
        this.configPhasesEntity$$0 = configPhasesEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable.write(this.configPhasesEntity$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Repeated instances are written as their key alone; new ones get a key from put, followed by
     * the six strings.
     */
    public static void write(InstallationPostJson.InstallationEntity.ConfigPhasesEntity configPhasesEntity$$1, Parcel parcel, int flags, IdentityCollection identity) {
        int identity2 = identity.getKey(configPhasesEntity$$1);
        if (identity2 != -1) {
            parcel.writeInt(identity2);
            return;
        }
        parcel.writeInt(identity.put(configPhasesEntity$$1));
        // Parcel.writeString accepts null and readString returns null for it, so an unset field
        // comes back unset rather than empty.
        parcel.writeString(configPhasesEntity$$1.getI1());
        parcel.writeString(configPhasesEntity$$1.getI2());
        parcel.writeString(configPhasesEntity$$1.getI3());
        parcel.writeString(configPhasesEntity$$1.getV1());
        parcel.writeString(configPhasesEntity$$1.getV2());
        parcel.writeString(configPhasesEntity$$1.getV3());
    }

    @Override
    public InstallationPostJson.InstallationEntity.ConfigPhasesEntity getParcel() {
        return this.configPhasesEntity$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the cached entity for a known key without reading further. Otherwise it allocates
     * the entity, fills the reserved slot and reads the six strings.
     */
    public static InstallationPostJson.InstallationEntity.ConfigPhasesEntity read(Parcel parcel, IdentityCollection identity) {
        int identity2 = parcel.readInt();
        if (identity.containsKey(identity2)) {
            if (identity.isReserved(identity2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InstallationPostJson.InstallationEntity.ConfigPhasesEntity) identity.get(identity2);
        }
        // Reserve an identity slot while the instance is being built
        int reservation = identity.reserve();
        InstallationPostJson.InstallationEntity.ConfigPhasesEntity configPhasesEntity = new InstallationPostJson.InstallationEntity.ConfigPhasesEntity();
        identity.put(reservation, configPhasesEntity);
        // The strings carry no field tag, so reading them in another order would not fail; a
        // swapped pair such as i1 and v1 would simply land in each other's fields.
        configPhasesEntity.setI1(parcel.readString());
        configPhasesEntity.setI2(parcel.readString());
        configPhasesEntity.setI3(parcel.readString());
        configPhasesEntity.setV1(parcel.readString());
        configPhasesEntity.setV2(parcel.readString());
        configPhasesEntity.setV3(parcel.readString());
        // Stores the finished entity under the parcel's key so later references resolve to it.
        identity.put(identity2, configPhasesEntity);
        return configPhasesEntity;
    }
}
