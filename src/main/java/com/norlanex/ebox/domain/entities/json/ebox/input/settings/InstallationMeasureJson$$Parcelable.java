/*
 * Carries an InstallationMeasureJson across an Android Parcel using the Parceler library's wrapper
 * pattern. write emits an identity int. For an instance not seen before, it then writes the data
 * block through the DataEntity wrapper, followed by the base class's error and status. read
 * consumes the same sequence in the same order to rebuild the object. Both directions thread one
 * IdentityCollection through every nested call, so an instance reached twice in one parcel is
 * written once and read back as the same reference.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationMeasureJson$$Parcelable implements Parcelable, ParcelWrapper<InstallationMeasureJson> {
    /**
     * The wrapped instance, supplied by the constructor or by CREATOR and returned unchanged by
     * getParcel.
     */
    private InstallationMeasureJson installationMeasureJson$$0;
    /**
     * Android looks up this static field by name when unparcelling. Each createFromParcel starts a
     * fresh IdentityCollection, so identities are scoped to a single top-level parcel.
     */
    public static final Parcelable.Creator<InstallationMeasureJson$$Parcelable> CREATOR = new Creator<InstallationMeasureJson$$Parcelable>() {
        @Override
        public InstallationMeasureJson$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new InstallationMeasureJson$$Parcelable(InstallationMeasureJson$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public InstallationMeasureJson$$Parcelable[] newArray(int size$$0) {
            return new InstallationMeasureJson$$Parcelable[size$$0];
        }
    };

    public InstallationMeasureJson$$Parcelable(InstallationMeasureJson installationMeasureJson$$2) {
        this.installationMeasureJson$$0 = installationMeasureJson$$2;
    }

    /**
     * The caller must pass the same collection used for the enclosing read. Otherwise
     * back-references written by write cannot be resolved.
     */
    public static InstallationMeasureJson read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$1.readInt();
        // Instance already known in this parcel: return the shared reference
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InstallationMeasureJson) identityMap$$0.get(identity$$0);
        }
        // Filling the reserved slot with the empty object before its children are read means a
        // child that refers back here gets this instance instead of tripping the loop check above.
        int reservation$$0 = identityMap$$0.reserve();
        InstallationMeasureJson installationMeasureJson$$1 = new InstallationMeasureJson();
        identityMap$$0.put(reservation$$0, installationMeasureJson$$1);
        // Read order must mirror write exactly: data, then error, then status. Swapping any pair
        // shifts every later value in the parcel.
        installationMeasureJson$$1.data = InstallationMeasureJson$DataEntity$$Parcelable.read(parcel$$1, identityMap$$0);
        // error and status live in ResultBaseJson in another package, so they are set through its
        // helper instead of by direct field assignment.
        ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$error(installationMeasureJson$$1, ErrorEntity$$Parcelable.read(parcel$$1, identityMap$$0));
        ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$status(installationMeasureJson$$1, parcel$$1.readString());
        identityMap$$0.put(identity$$0, installationMeasureJson$$1);
        return installationMeasureJson$$1;
    }

    public static void write(InstallationMeasureJson installationMeasureJson$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey yields -1 only for an instance this collection has not recorded yet, which is
        // when the full body must be written.
        int identity$$0 = identityMap$$0.getKey(installationMeasureJson$$1);
        // Already written: only the identity reference is stored
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The identity from put goes out ahead of the fields because read consumes it first to
            // decide between a back-reference and a new object.
            parcel$$1.writeInt(identityMap$$0.put(installationMeasureJson$$1));
            InstallationMeasureJson$DataEntity$$Parcelable.write(installationMeasureJson$$1.data, parcel$$1, flags$$0, identityMap$$0);
            ErrorEntity$$Parcelable.write(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$error(installationMeasureJson$$1), parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeString(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$status(installationMeasureJson$$1));
        }
    }

    /**
     * A new collection here makes this wrapper the root of its own identity scope.
     */
    public void writeToParcel(Parcel parcel$$3, int parcelableFlags$$0) {
        write(this.installationMeasureJson$$0, parcel$$3, parcelableFlags$$0, new IdentityCollection());
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public InstallationMeasureJson getParcel() {
        return this.installationMeasureJson$$0;
    }
}
