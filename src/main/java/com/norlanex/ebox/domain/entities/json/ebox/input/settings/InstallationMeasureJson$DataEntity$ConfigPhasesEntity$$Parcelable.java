/*
 * Parcels a ConfigPhasesEntity, which holds six strings. write emits an identity int and then, for
 * an instance not yet in the collection, i1, i2, i3, v1, v2 and v3 in that order. read pulls the
 * strings back in the same order into a new instance. Parcel.writeString accepts null and
 * readString returns it as null, so fields left unset by the JSON mapping survive the round trip
 * as null.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationMeasureJson$DataEntity$ConfigPhasesEntity$$Parcelable implements Parcelable, ParcelWrapper<InstallationMeasureJson.DataEntity.ConfigPhasesEntity> {
    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private InstallationMeasureJson.DataEntity.ConfigPhasesEntity configPhasesEntity$$0;
    /**
     * Each createFromParcel call starts a new identity scope with a fresh IdentityCollection.
     */
    public static final Parcelable.Creator<InstallationMeasureJson$DataEntity$ConfigPhasesEntity$$Parcelable> CREATOR = new Creator<InstallationMeasureJson$DataEntity$ConfigPhasesEntity$$Parcelable>() {
        @Override
        public InstallationMeasureJson$DataEntity$ConfigPhasesEntity$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new InstallationMeasureJson$DataEntity$ConfigPhasesEntity$$Parcelable(InstallationMeasureJson$DataEntity$ConfigPhasesEntity$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public InstallationMeasureJson$DataEntity$ConfigPhasesEntity$$Parcelable[] newArray(int size$$0) {
            return new InstallationMeasureJson$DataEntity$ConfigPhasesEntity$$Parcelable[size$$0];
        }
    };

    public InstallationMeasureJson$DataEntity$ConfigPhasesEntity$$Parcelable(InstallationMeasureJson.DataEntity.ConfigPhasesEntity configPhasesEntity$$2) {
        this.configPhasesEntity$$0 = configPhasesEntity$$2;
    }

    /**
     * Returns the instance already built for a repeated identity, or builds and registers a new
     * one from the next six strings.
     */
    public static InstallationMeasureJson.DataEntity.ConfigPhasesEntity read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$1.readInt();
        // Instance already known in this parcel: return the shared reference
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InstallationMeasureJson.DataEntity.ConfigPhasesEntity) identityMap$$0.get(identity$$0);
        }
        // The slot is filled before the strings are read, matching the other wrappers, so the loop
        // check never sees this reservation still empty.
        int reservation$$0 = identityMap$$0.reserve();
        InstallationMeasureJson.DataEntity.ConfigPhasesEntity configPhasesEntity$$1 = new InstallationMeasureJson.DataEntity.ConfigPhasesEntity();
        identityMap$$0.put(reservation$$0, configPhasesEntity$$1);
        // Six strings in fixed order, i1 to i3 then v1 to v3. Reordering either side moves values
        // between fields, because a parcel string carries no field name.
        configPhasesEntity$$1.i1 = parcel$$1.readString();
        configPhasesEntity$$1.i2 = parcel$$1.readString();
        configPhasesEntity$$1.i3 = parcel$$1.readString();
        configPhasesEntity$$1.v1 = parcel$$1.readString();
        configPhasesEntity$$1.v2 = parcel$$1.readString();
        configPhasesEntity$$1.v3 = parcel$$1.readString();
        // Records the instance under the parcel's identity so later references with the same id
        // return it.
        identityMap$$0.put(identity$$0, configPhasesEntity$$1);
        return configPhasesEntity$$1;
    }

    public static void write(InstallationMeasureJson.DataEntity.ConfigPhasesEntity configPhasesEntity$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 from getKey means this instance is being written for the first time in this parcel.
        int identity$$0 = identityMap$$0.getKey(configPhasesEntity$$1);
        // Already written: only the identity reference is stored
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The new identity is written before the strings because read consumes it first.
            parcel$$1.writeInt(identityMap$$0.put(configPhasesEntity$$1));
            // Empty and null strings are distinct here: an empty string comes back empty, and null
            // comes back null.
            parcel$$1.writeString(configPhasesEntity$$1.i1);
            parcel$$1.writeString(configPhasesEntity$$1.i2);
            parcel$$1.writeString(configPhasesEntity$$1.i3);
            parcel$$1.writeString(configPhasesEntity$$1.v1);
            parcel$$1.writeString(configPhasesEntity$$1.v2);
            parcel$$1.writeString(configPhasesEntity$$1.v3);
        }
    }

    /**
     * Starts a separate identity scope for a standalone parcel of this entity.
     */
    public void writeToParcel(Parcel parcel$$3, int parcelableFlags$$0) {
        write(this.configPhasesEntity$$0, parcel$$3, parcelableFlags$$0, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public InstallationMeasureJson.DataEntity.ConfigPhasesEntity getParcel() {
        return this.configPhasesEntity$$0;
    }
}
