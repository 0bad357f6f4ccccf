/*
 * Parcels InstallationMeasureJson.DataEntity, the middle layer between the top-level result and
 * its three configuration blocks. Each instance goes out as an identity int, and the first time it
 * is seen it is followed by configEvq, transformationRelation and configPhases, each delegated to
 * its own wrapper with the shared IdentityCollection. read walks the same order back, so the wire
 * order, not the order the fields are declared in the model, is what both methods must agree on.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationMeasureJson$DataEntity$$Parcelable implements Parcelable, ParcelWrapper<InstallationMeasureJson.DataEntity> {
    /**
     * The wrapped DataEntity, exposed through getParcel.
     */
    private InstallationMeasureJson.DataEntity dataEntity$$0;
    /**
     * Each unparcel through CREATOR starts an independent identity scope.
     */
    public static final Parcelable.Creator<InstallationMeasureJson$DataEntity$$Parcelable> CREATOR = new Creator<InstallationMeasureJson$DataEntity$$Parcelable>() {
        @Override
        public InstallationMeasureJson$DataEntity$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new InstallationMeasureJson$DataEntity$$Parcelable(InstallationMeasureJson$DataEntity$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public InstallationMeasureJson$DataEntity$$Parcelable[] newArray(int size$$0) {
            return new InstallationMeasureJson$DataEntity$$Parcelable[size$$0];
        }
    };

    public InstallationMeasureJson$DataEntity$$Parcelable(InstallationMeasureJson.DataEntity dataEntity$$2) {
        this.dataEntity$$0 = dataEntity$$2;
    }

    /**
     * A repeated identity returns the object already built from this parcel, so two fields sharing
     * one entity still share it after the round trip.
     */
    public static InstallationMeasureJson.DataEntity read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$1.readInt();
        // Instance already known in this parcel: return the shared reference
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InstallationMeasureJson.DataEntity) identityMap$$0.get(identity$$0);
        }
        // The slot is filled right away so that nested reads pointing back at this DataEntity
        // resolve instead of raising the instance-loop error.
        int reservation$$0 = identityMap$$0.reserve();
        InstallationMeasureJson.DataEntity dataEntity$$1 = new InstallationMeasureJson.DataEntity();
        identityMap$$0.put(reservation$$0, dataEntity$$1);
        // The sequence configEvq, transformationRelation, configPhases must match write. The model
        // declares configPhases before transformationRelation, but that order plays no part here.
        dataEntity$$1.configEvq = InstallationMeasureJson$DataEntity$ConfigEvqEntity$$Parcelable.read(parcel$$1, identityMap$$0);
        dataEntity$$1.transformationRelation = InstallationMeasureJson$DataEntity$TransformationRelationEntity$$Parcelable.read(parcel$$1, identityMap$$0);
        dataEntity$$1.configPhases = InstallationMeasureJson$DataEntity$ConfigPhasesEntity$$Parcelable.read(parcel$$1, identityMap$$0);
        // Recorded under the parcel's identity so later references with that id return this
        // object.
        identityMap$$0.put(identity$$0, dataEntity$$1);
        return dataEntity$$1;
    }

    public static void write(InstallationMeasureJson.DataEntity dataEntity$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means not yet written in this parcel, so the full body follows.
        int identity$$0 = identityMap$$0.getKey(dataEntity$$1);
        // Already written: only the identity reference is stored
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The new identity precedes the children because read takes it first.
            parcel$$1.writeInt(identityMap$$0.put(dataEntity$$1));
            // Each child wrapper receives the same collection, so a configuration block shared
            // elsewhere in the tree is written once.
            InstallationMeasureJson$DataEntity$ConfigEvqEntity$$Parcelable.write(dataEntity$$1.configEvq, parcel$$1, flags$$0, identityMap$$0);
            InstallationMeasureJson$DataEntity$TransformationRelationEntity$$Parcelable.write(dataEntity$$1.transformationRelation, parcel$$1, flags$$0, identityMap$$0);
            InstallationMeasureJson$DataEntity$ConfigPhasesEntity$$Parcelable.write(dataEntity$$1.configPhases, parcel$$1, flags$$0, identityMap$$0);
        }
    }

    /**
     * Starts a fresh identity scope when this DataEntity is parcelled on its own.
     */
    public void writeToParcel(Parcel parcel$$3, int parcelableFlags$$0) {
        write(this.dataEntity$$0, parcel$$3, parcelableFlags$$0, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public InstallationMeasureJson.DataEntity getParcel() {
        return this.dataEntity$$0;
    }
}
