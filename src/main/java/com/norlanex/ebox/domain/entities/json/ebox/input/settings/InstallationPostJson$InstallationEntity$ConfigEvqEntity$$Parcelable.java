/*
 * Parcels a ConfigEvqEntity as an identity key followed by five doubles, and rebuilds it from the
 * same sequence. It is called from InstallationPostJson$InstallationEntity$$Parcelable with that
 * class's IdentityCollection, or used alone through writeToParcel and CREATOR with a fresh one.
 * The five values travel in the fixed order vnominal, interrupt, vdtdt, dip, swell, which read
 * must match.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable
        implements Parcelable, ParcelWrapper<InstallationPostJson.InstallationEntity.ConfigEvqEntity> {
    private InstallationPostJson.InstallationEntity.ConfigEvqEntity configEvqEntity$$0;
    public static final Creator<InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable> CREATOR = new Creator<InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable>() {
        @Override
        public InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable(InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable[] newArray(int size) {
            return new InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable[size];
        }
    };

    public InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable(InstallationPostJson.InstallationEntity.ConfigEvqEntity configEvqEntity$$2) {
        this.configEvqEntity$$0 = configEvqEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable.write(this.configEvqEntity$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * On first sight an instance costs a 4-byte key plus 5 × 8 bytes of doubles, 44 bytes in all;
     * a repeated reference costs only the 4-byte key.
     */
    public static void write(InstallationPostJson.InstallationEntity.ConfigEvqEntity configEvqEntity$$1, Parcel parcel, int flags, IdentityCollection identity) {
        int identity2 = identity.getKey(configEvqEntity$$1);
        if (identity2 != -1) {
            parcel.writeInt(identity2);
            return;
        }
        parcel.writeInt(identity.put(configEvqEntity$$1));
        // The doubles are written bit for bit, so NaN, infinities and negative values come back
        // exactly as written.
        parcel.writeDouble(configEvqEntity$$1.getVnominal());
        parcel.writeDouble(configEvqEntity$$1.getInterrupt());
        parcel.writeDouble(configEvqEntity$$1.getVdtdt());
        parcel.writeDouble(configEvqEntity$$1.getDip());
        parcel.writeDouble(configEvqEntity$$1.getSwell());
    }

    @Override
    public InstallationPostJson.InstallationEntity.ConfigEvqEntity getParcel() {
        return this.configEvqEntity$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads one key. A known, finished key returns the cached entity and consumes nothing more,
     * while a new key reads all five doubles.
     */
    public static InstallationPostJson.InstallationEntity.ConfigEvqEntity read(Parcel parcel, IdentityCollection identity) {
        int identity2 = parcel.readInt();
        if (identity.containsKey(identity2)) {
            if (identity.isReserved(identity2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InstallationPostJson.InstallationEntity.ConfigEvqEntity) identity.get(identity2);
        }
        // Reserve an identity slot while the instance is being built
        int reservation = identity.reserve();
        InstallationPostJson.InstallationEntity.ConfigEvqEntity configEvqEntity = new InstallationPostJson.InstallationEntity.ConfigEvqEntity();
        identity.put(reservation, configEvqEntity);
        // Setter order matches the write order. Exchanging, say, the dip and swell reads would not
        // fail, but would silently put each value in the other field.
        configEvqEntity.setVnominal(parcel.readDouble());
        configEvqEntity.setInterrupt(parcel.readDouble());
        configEvqEntity.setVdtdt(parcel.readDouble());
        configEvqEntity.setDip(parcel.readDouble());
        configEvqEntity.setSwell(parcel.readDouble());
        // The completed entity is stored under the key taken from the parcel, for any later
        // reference with that key.
        identity.put(identity2, configEvqEntity);
        return configEvqEntity;
    }
}
