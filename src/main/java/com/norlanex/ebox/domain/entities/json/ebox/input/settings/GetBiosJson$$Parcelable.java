package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;

/**
 * Parcel wrapper for GetBiosJson. Its layout is one int, then data's block, error's block and the
 * status string.
 */
public class GetBiosJson$$Parcelable implements Parcelable, b_2<com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson> {
    private com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson getBiosJson$$0;

    public GetBiosJson$$Parcelable(com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson getBiosJson$$2) {
        this.getBiosJson$$0 = getBiosJson$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new a_2. The same a_2 is passed down to the data and error
        // writes.
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable.write(getBiosJson$$0, parcel$$0, flags, new a_2());
    }

    public static void write(com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson getBiosJson$$1, Parcel parcel$$1, int flags, a_2 identity$$0) {
        int identity$$1 = identity$$0.c(getBiosJson$$1);
        // A result other than -1 from c writes the int alone. None of data, error or status
        // follows, and read() returns early.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identity$$0.e(getBiosJson$$1);
            parcel$$1.writeInt(identity$$1);
            // The order is data, then error, then status. error and status belong to
            // ResultBaseJson and are reached through ResultBaseJson$$PackageHelper rather than
            // directly. read() must take all three in this same order.
            com.norlanex.ebox.domain.entities.json.ebox.input.settings.BiosDataEntity$$Parcelable.write(getBiosJson$$1.data, parcel$$1, flags, identity$$0);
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

    /**
     * Android looks this up by the name CREATOR. It must stay public, static and final.
     */
    public static final Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable> CREATOR = new Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable>() {
        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable(read(parcel$$3, new a_2()));
        }

        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable[] newArray(int size) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson$$Parcelable[size];
        }
    };

    public static com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson read(Parcel parcel$$4, a_2 identity$$2) {
        int identity$$3 = parcel$$4.readInt();
        // An int that a accepts means nothing else follows for this object. If d is also true for
        // it, c_2 is thrown.
        if (identity$$2.a(identity$$3)) {
            if (identity$$2.d(identity$$3)) {
                throw new c_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson) identity$$2.b(identity$$3);
        }
        // Passed to f under g's value before data, error and status are read, and under the
        // parcel's int only after all three.
        int identity$$1 = identity$$2.g();
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson getBiosJson$$3 = new com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson();
        identity$$2.f(identity$$1, getBiosJson$$3);
        getBiosJson$$3.data = com.norlanex.ebox.domain.entities.json.ebox.input.settings.BiosDataEntity$$Parcelable.read(parcel$$4, identity$$2);
        // The error block is read before status to mirror write(). Swapping the two would read
        // status bytes as an error block.
        com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$error(getBiosJson$$3, com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable.read(parcel$$4, identity$$2));
        com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$status(getBiosJson$$3, parcel$$4.readString());
        identity$$2.f(identity$$3, getBiosJson$$3);
        return getBiosJson$$3;
    }
}
