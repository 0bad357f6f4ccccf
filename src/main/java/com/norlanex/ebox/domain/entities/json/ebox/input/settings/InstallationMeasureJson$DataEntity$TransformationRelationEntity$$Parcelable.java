/*
 * Parcels a TransformationRelationEntity, whose fourteen fields mix one double, eight ints and
 * five strings. write sends an identity int and then, for a first-seen instance, the fields in a
 * fixed order that differs from their declaration order in the model. read consumes exactly that
 * order. Because ints, doubles and strings take different amounts of space in a parcel, one field
 * out of place corrupts every value after it, not just its neighbour.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationMeasureJson$DataEntity$TransformationRelationEntity$$Parcelable implements Parcelable, ParcelWrapper<InstallationMeasureJson.DataEntity.TransformationRelationEntity> {
    /**
     * The wrapped instance, handed out by getParcel.
     */
    private InstallationMeasureJson.DataEntity.TransformationRelationEntity transformationRelationEntity$$0;
    /**
     * createFromParcel gives each top-level unparcel its own IdentityCollection.
     */
    public static final Parcelable.Creator<InstallationMeasureJson$DataEntity$TransformationRelationEntity$$Parcelable> CREATOR = new Creator<InstallationMeasureJson$DataEntity$TransformationRelationEntity$$Parcelable>() {
        @Override
        public InstallationMeasureJson$DataEntity$TransformationRelationEntity$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new InstallationMeasureJson$DataEntity$TransformationRelationEntity$$Parcelable(InstallationMeasureJson$DataEntity$TransformationRelationEntity$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public InstallationMeasureJson$DataEntity$TransformationRelationEntity$$Parcelable[] newArray(int size$$0) {
            return new InstallationMeasureJson$DataEntity$TransformationRelationEntity$$Parcelable[size$$0];
        }
    };

    public InstallationMeasureJson$DataEntity$TransformationRelationEntity$$Parcelable(InstallationMeasureJson.DataEntity.TransformationRelationEntity transformationRelationEntity$$2) {
        this.transformationRelationEntity$$0 = transformationRelationEntity$$2;
    }

    /**
     * Returns the instance already built for a repeated identity. Otherwise it builds a new one
     * from the next fourteen values.
     */
    public static InstallationMeasureJson.DataEntity.TransformationRelationEntity read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$1.readInt();
        // Instance already known in this parcel: return the shared reference
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InstallationMeasureJson.DataEntity.TransformationRelationEntity) identityMap$$0.get(identity$$0);
        }
        // Registering the empty object first keeps its reservation from being seen as unfilled by
        // any nested read.
        int reservation$$0 = identityMap$$0.reserve();
        InstallationMeasureJson.DataEntity.TransformationRelationEntity transformationRelationEntity$$1 = new InstallationMeasureJson.DataEntity.TransformationRelationEntity();
        identityMap$$0.put(reservation$$0, transformationRelationEntity$$1);
        // The wire order is vsecondary, iprimary, nscale, kscale, isecondary, vprimary, ikprimary,
        // iscale, insecondary, frequency, inprimary, iksecondary, name, connection. It must match
        // write line for line.
        transformationRelationEntity$$1.vsecondary = parcel$$1.readDouble();
        // Each typed read must match the typed write at the same position. Reading iprimary with
        // readDouble, for example, would consume eight bytes instead of four and shift everything
        // after it.
        transformationRelationEntity$$1.iprimary = parcel$$1.readInt();
        // The string fields may be null, and readString returns null where null was written.
        transformationRelationEntity$$1.nscale = parcel$$1.readString();
        transformationRelationEntity$$1.kscale = parcel$$1.readString();
        transformationRelationEntity$$1.isecondary = parcel$$1.readInt();
        transformationRelationEntity$$1.vprimary = parcel$$1.readInt();
        transformationRelationEntity$$1.ikprimary = parcel$$1.readInt();
        transformationRelationEntity$$1.iscale = parcel$$1.readString();
        transformationRelationEntity$$1.insecondary = parcel$$1.readInt();
        transformationRelationEntity$$1.frequency = parcel$$1.readInt();
        transformationRelationEntity$$1.inprimary = parcel$$1.readInt();
        transformationRelationEntity$$1.iksecondary = parcel$$1.readInt();
        transformationRelationEntity$$1.name = parcel$$1.readString();
        transformationRelationEntity$$1.connection = parcel$$1.readString();
        // Later references carrying this identity resolve to the object just built.
        identityMap$$0.put(identity$$0, transformationRelationEntity$$1);
        return transformationRelationEntity$$1;
    }

    public static void write(InstallationMeasureJson.DataEntity.TransformationRelationEntity transformationRelationEntity$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A return of -1 means the instance has not been written to this parcel yet.
        int identity$$0 = identityMap$$0.getKey(transformationRelationEntity$$1);
        // Already written: only the identity reference is stored
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The identity goes first because read needs it to choose between a back-reference and
            // a new object.
            parcel$$1.writeInt(identityMap$$0.put(transformationRelationEntity$$1));
            // vsecondary is the only double, so it is the only field written with writeDouble; the
            // other numbers are written as ints.
            parcel$$1.writeDouble(transformationRelationEntity$$1.vsecondary);
            parcel$$1.writeInt(transformationRelationEntity$$1.iprimary);
            // String writes accept null and read back as null.
            parcel$$1.writeString(transformationRelationEntity$$1.nscale);
            parcel$$1.writeString(transformationRelationEntity$$1.kscale);
            parcel$$1.writeInt(transformationRelationEntity$$1.isecondary);
            parcel$$1.writeInt(transformationRelationEntity$$1.vprimary);
            parcel$$1.writeInt(transformationRelationEntity$$1.ikprimary);
            parcel$$1.writeString(transformationRelationEntity$$1.iscale);
            parcel$$1.writeInt(transformationRelationEntity$$1.insecondary);
            parcel$$1.writeInt(transformationRelationEntity$$1.frequency);
            parcel$$1.writeInt(transformationRelationEntity$$1.inprimary);
            parcel$$1.writeInt(transformationRelationEntity$$1.iksecondary);
            parcel$$1.writeString(transformationRelationEntity$$1.name);
            parcel$$1.writeString(transformationRelationEntity$$1.connection);
        }
    }

    /**
     * A fresh collection starts a separate identity scope for a standalone parcel.
     */
    public void writeToParcel(Parcel parcel$$3, int parcelableFlags$$0) {
        write(this.transformationRelationEntity$$0, parcel$$3, parcelableFlags$$0, new IdentityCollection());
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public InstallationMeasureJson.DataEntity.TransformationRelationEntity getParcel() {
        return this.transformationRelationEntity$$0;
    }
}
