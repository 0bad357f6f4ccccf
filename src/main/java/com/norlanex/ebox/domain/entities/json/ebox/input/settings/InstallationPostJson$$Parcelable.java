/*
 * Flattens an InstallationPostJson into an Android Parcel and rebuilds it, with the Parceler
 * library's IdentityCollection tracking instances already handled. writeToParcel and CREATOR each
 * start a fresh collection and call the static write or read. Those pass that same collection down
 * to InstallationPostJson$InstallationEntity$$Parcelable and its children, so the whole object
 * graph shares one key space. Every reader must consume values in exactly the order its writer
 * emitted them.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationPostJson$$Parcelable
        implements Parcelable, ParcelWrapper<InstallationPostJson> {
    private InstallationPostJson installationPostJson$$0;
    /**
     * Android finds this public static field by the name CREATOR to rebuild the object. Each call
     * starts a fresh IdentityCollection, so repeat tracking spans one unparcel only.
     */
    public static final Creator<InstallationPostJson$$Parcelable> CREATOR = new Creator<InstallationPostJson$$Parcelable>() {
        @Override
        public InstallationPostJson$$Parcelable createFromParcel(Parcel parcel) {
            return new InstallationPostJson$$Parcelable(InstallationPostJson$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public InstallationPostJson$$Parcelable[] newArray(int size) {
            return new InstallationPostJson$$Parcelable[size];
        }
    };

    public InstallationPostJson$$Parcelable(InstallationPostJson installationPostJson$$2) {
        this.installationPostJson$$0 = installationPostJson$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        InstallationPostJson$$Parcelable.write(this.installationPostJson$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits an int identity key before anything else. When getKey finds this instance already
     * registered (any result but -1), that key alone is written, so a repeated reference costs 4
     * bytes and the reader resolves it to the shared object.
     */
    public static void write(InstallationPostJson installationPostJson$$1, Parcel parcel, int flags, IdentityCollection identity) {
        int identity2 = identity.getKey(installationPostJson$$1);
        if (identity2 != -1) {
            parcel.writeInt(identity2);
            return;
        }
        parcel.writeInt(identity.put(installationPostJson$$1));
        // The only payload is the nested installation, written with the same identity collection
        // so its keys follow on from this one.
        InstallationPostJson$InstallationEntity$$Parcelable.write(installationPostJson$$1.getInstallation(), parcel, flags, identity);
    }

    @Override
    public InstallationPostJson getParcel() {
        return this.installationPostJson$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static InstallationPostJson read(Parcel parcel, IdentityCollection identity) {
        int identity2 = parcel.readInt();
        if (identity.containsKey(identity2)) {
            // A known key that is still marked reserved points at an object whose build has not
            // finished, so the read aborts instead of returning it.
            if (identity.isReserved(identity2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InstallationPostJson) identity.get(identity2);
        }
        // Reserve an identity slot while the instance is being built
        int reservation = identity.reserve();
        InstallationPostJson installationPostJson = new InstallationPostJson();
        identity.put(reservation, installationPostJson);
        installationPostJson.setInstallation(InstallationPostJson$InstallationEntity$$Parcelable.read(parcel, identity));
        // Registers the finished instance under the key read from the parcel, so later references
        // carrying that key return this object.
        identity.put(identity2, installationPostJson);
        return installationPostJson;
    }
}
