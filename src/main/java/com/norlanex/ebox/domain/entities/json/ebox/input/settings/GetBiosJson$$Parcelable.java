/*
 * Converts a GetBiosJson to and from an Android Parcel. It writes an identity key, then its own
 * data field, then the error and status values that GetBiosJson inherits from ResultBaseJson.
 * BiosDataEntity$$Parcelable and ErrorEntity$$Parcelable handle the two nested objects using the
 * same IdentityCollection. The inherited fields are read and set through static accessors on
 * ResultBaseJson$$PackageHelper rather than directly. The read order must match the write order:
 * key, data, error, status.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetBiosJson$$Parcelable implements Parcelable, ParcelWrapper<com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson> {
    /**
     * The wrapped GetBiosJson that writeToParcel serializes and getParcel returns.
     */
    private com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson getBiosJson$$0;

    public GetBiosJson$$Parcelable(com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson getBiosJson$$2) {
        this.getBiosJson$$0 = getBiosJson$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection. The same IdentityCollection is passed down to the data and error
        // writes.
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable.write(getBiosJson$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes only the key for an instance already in identity$$0. An unseen instance is recorded,
     * its key is written, and then data, error and status follow.
     */
    public static void write(com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson getBiosJson$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(getBiosJson$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identity$$0.put(getBiosJson$$1);
            parcel$$1.writeInt(identity$$1);
            com.norlanex.ebox.domain.entities.json.ebox.input.settings.BiosDataEntity$$Parcelable.write(getBiosJson$$1.data, parcel$$1, flags, identity$$0);
            // error and status belong to ResultBaseJson in another package, so their values are
            // fetched through the helper's getter methods. error is written before status, and
            // read keeps that order.
            com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable.write(com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$error(getBiosJson$$1), parcel$$1, flags, identity$$0);
            parcel$$1.writeString(com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$status(getBiosJson$$1));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson getParcel() {
        return getBiosJson$$0;
    }

    public static final Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable> CREATOR = new Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable>() {
        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable[] newArray(int size) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable[size];
        }
    };

    /**
     * Returns the recorded instance for a known key. Otherwise it reads data, then error, both
     * with the shared collection, and finally the status string.
     */
    public static com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson read(Parcel parcel$$4, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$4.readInt();
        // An int that a accepts means nothing else follows for this object. If d is also true for
        // it, ParcelerRuntimeException is thrown.
        if (identity$$2.containsKey(identity$$3)) {
            if (identity$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson) identity$$2.get(identity$$3);
        }
        // The new GetBiosJson sits under a reserved key while its nested objects are read, and is
        // put under the parcel's key only once all three values are set.
        int identity$$1 = identity$$2.reserve();
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson getBiosJson$$3 = new com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson();
        identity$$2.put(identity$$1, getBiosJson$$3);
        getBiosJson$$3.data = com.norlanex.ebox.domain.entities.json.ebox.input.settings.BiosDataEntity$$Parcelable.read(parcel$$4, identity$$2);
        // The inherited fields are assigned through the helper's setter methods. The ErrorEntity
        // read must run before readString so the bytes line up with write.
        com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$error(getBiosJson$$3, com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable.read(parcel$$4, identity$$2));
        com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$status(getBiosJson$$3, parcel$$4.readString());
        identity$$2.put(identity$$3, getBiosJson$$3);
        return getBiosJson$$3;
    }
}
