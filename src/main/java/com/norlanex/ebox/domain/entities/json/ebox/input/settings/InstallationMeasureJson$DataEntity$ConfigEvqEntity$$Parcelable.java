/*
 * Parcels a ConfigEvqEntity, whose state is five doubles. write sends an identity int and then,
 * for a first-seen instance, vnominal, interrupt, vdtdt, dip and swell in that order. read takes
 * them back in the same order into a fresh instance. A repeated instance costs only its identity
 * int, while a first occurrence costs one int plus five 8-byte doubles.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationMeasureJson$DataEntity$ConfigEvqEntity$$Parcelable implements Parcelable, ParcelWrapper<InstallationMeasureJson.DataEntity.ConfigEvqEntity> {
    /**
     * The wrapped instance, returned as is by getParcel.
     */
    private InstallationMeasureJson.DataEntity.ConfigEvqEntity configEvqEntity$$0;
    /**
     * createFromParcel starts with an empty IdentityCollection, so every id it meets is new to
     * this parcel.
     */
    public static final Parcelable.Creator<InstallationMeasureJson$DataEntity$ConfigEvqEntity$$Parcelable> CREATOR = new Creator<InstallationMeasureJson$DataEntity$ConfigEvqEntity$$Parcelable>() {
        @Override
        public InstallationMeasureJson$DataEntity$ConfigEvqEntity$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new InstallationMeasureJson$DataEntity$ConfigEvqEntity$$Parcelable(InstallationMeasureJson$DataEntity$ConfigEvqEntity$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public InstallationMeasureJson$DataEntity$ConfigEvqEntity$$Parcelable[] newArray(int size$$0) {
            return new InstallationMeasureJson$DataEntity$ConfigEvqEntity$$Parcelable[size$$0];
        }
    };

    public InstallationMeasureJson$DataEntity$ConfigEvqEntity$$Parcelable(InstallationMeasureJson.DataEntity.ConfigEvqEntity configEvqEntity$$2) {
        this.configEvqEntity$$0 = configEvqEntity$$2;
    }

    /**
     * Returns either the instance already registered for the identity just read, or a new one
     * filled from the next five doubles.
     */
    public static InstallationMeasureJson.DataEntity.ConfigEvqEntity read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$1.readInt();
        // Instance already known in this parcel: return the shared reference
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InstallationMeasureJson.DataEntity.ConfigEvqEntity) identityMap$$0.get(identity$$0);
        }
        // Registering the empty instance before its values are read keeps the reservation from
        // remaining marked, which is the condition the loop check rejects.
        int reservation$$0 = identityMap$$0.reserve();
        InstallationMeasureJson.DataEntity.ConfigEvqEntity configEvqEntity$$1 = new InstallationMeasureJson.DataEntity.ConfigEvqEntity();
        identityMap$$0.put(reservation$$0, configEvqEntity$$1);
        // These five reads must follow the write order exactly. readDouble takes the next eight
        // bytes regardless of meaning, so a swap moves values between fields silently.
        configEvqEntity$$1.vnominal = parcel$$1.readDouble();
        configEvqEntity$$1.interrupt = parcel$$1.readDouble();
        configEvqEntity$$1.vdtdt = parcel$$1.readDouble();
        configEvqEntity$$1.dip = parcel$$1.readDouble();
        configEvqEntity$$1.swell = parcel$$1.readDouble();
        // Later identities equal to this one resolve to the object just built.
        identityMap$$0.put(identity$$0, configEvqEntity$$1);
        return configEvqEntity$$1;
    }

    public static void write(InstallationMeasureJson.DataEntity.ConfigEvqEntity configEvqEntity$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 when this instance has not yet been written to the current parcel.
        int identity$$0 = identityMap$$0.getKey(configEvqEntity$$1);
        // Already written: only the identity reference is stored
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put records the instance and yields the identity that read will see first.
            parcel$$1.writeInt(identityMap$$0.put(configEvqEntity$$1));
            // Doubles are written raw, so values such as NaN or negative zero come back bit for
            // bit.
            parcel$$1.writeDouble(configEvqEntity$$1.vnominal);
            parcel$$1.writeDouble(configEvqEntity$$1.interrupt);
            parcel$$1.writeDouble(configEvqEntity$$1.vdtdt);
            parcel$$1.writeDouble(configEvqEntity$$1.dip);
            parcel$$1.writeDouble(configEvqEntity$$1.swell);
        }
    }

    /**
     * A fresh collection makes this write the root of its own identity scope.
     */
    public void writeToParcel(Parcel parcel$$3, int parcelableFlags$$0) {
        write(this.configEvqEntity$$0, parcel$$3, parcelableFlags$$0, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public InstallationMeasureJson.DataEntity.ConfigEvqEntity getParcel() {
        return this.configEvqEntity$$0;
    }
}
