/*
 * Parcels an InstallationEntity, the single child of InstallationPostJson, by writing its identity
 * key and then its three sections through their own $$Parcelable helpers, all sharing the caller's
 * IdentityCollection. Standalone use through writeToParcel or CREATOR starts a fresh collection,
 * while InstallationPostJson$$Parcelable calls the static write and read directly. The section
 * order is transformation relation, then configEvq, then configPhases, and write and read must
 * agree on it.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationPostJson$InstallationEntity$$Parcelable
        implements Parcelable, ParcelWrapper<InstallationPostJson.InstallationEntity> {
    private InstallationPostJson.InstallationEntity installationEntity$$0;
    public static final Creator<InstallationPostJson$InstallationEntity$$Parcelable> CREATOR = new Creator<InstallationPostJson$InstallationEntity$$Parcelable>() {
        @Override
        public InstallationPostJson$InstallationEntity$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection is used only at the top level. Nested reads share the one passed in, so
            // a child seen twice is rebuilt once.
            return new InstallationPostJson$InstallationEntity$$Parcelable(InstallationPostJson$InstallationEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public InstallationPostJson$InstallationEntity$$Parcelable[] newArray(int size) {
            return new InstallationPostJson$InstallationEntity$$Parcelable[size];
        }
    };

    public InstallationPostJson$InstallationEntity$$Parcelable(InstallationPostJson.InstallationEntity installationEntity$$2) {
        this.installationEntity$$0 = installationEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        InstallationPostJson$InstallationEntity$$Parcelable.write(this.installationEntity$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A repeated instance is written as its key only; a new one gets a key from put and is
     * followed by its three sections.
     */
    public static void write(InstallationPostJson.InstallationEntity installationEntity$$1, Parcel parcel, int flags, IdentityCollection identity) {
        int identity2 = identity.getKey(installationEntity$$1);
        if (identity2 != -1) {
            parcel.writeInt(identity2);
            return;
        }
        parcel.writeInt(identity.put(installationEntity$$1));
        // Each section writer checks the shared collection itself, so one section object
        // referenced twice in the graph is written in full only once.
        InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable.write(installationEntity$$1.getTranformationRelation(), parcel, flags, identity);
        InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable.write(installationEntity$$1.getConfigEvq(), parcel, flags, identity);
        InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable.write(installationEntity$$1.getConfigPhases(), parcel, flags, identity);
    }

    @Override
    public InstallationPostJson.InstallationEntity getParcel() {
        return this.installationEntity$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors write step for step. Swapping any two section reads would hand one section's bytes
     * to another section's reader and misalign everything after it.
     */
    public static InstallationPostJson.InstallationEntity read(Parcel parcel, IdentityCollection identity) {
        int identity2 = parcel.readInt();
        if (identity.containsKey(identity2)) {
            if (identity.isReserved(identity2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InstallationPostJson.InstallationEntity) identity.get(identity2);
        }
        // Reserve an identity slot while the instance is being built
        int reservation = identity.reserve();
        InstallationPostJson.InstallationEntity installationEntity = new InstallationPostJson.InstallationEntity();
        // The new entity fills the reserved slot before its sections are read, and is stored again
        // under the parcel's key once they are done.
        identity.put(reservation, installationEntity);
        installationEntity.setTranformationRelation(InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable.read(parcel, identity));
        installationEntity.setConfigEvq(InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable.read(parcel, identity));
        installationEntity.setConfigPhases(InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable.read(parcel, identity));
        identity.put(identity2, installationEntity);
        return installationEntity;
    }
}
