/*
 * Moves a BiosDataEntity.LocalTimeEntity through an Android Parcel as an identity id followed by
 * three strings: ntp1, currentDate and ntp2. BiosDataEntity$$Parcelable calls the static read and
 * write with its own IdentityCollection so ids stay consistent across the parent and this nested
 * object, while writeToParcel or CREATOR start a new collection when used alone.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BiosDataEntity$LocalTimeEntity$$Parcelable implements Parcelable, ParcelWrapper<BiosDataEntity.LocalTimeEntity>{

    public static final Parcelable.Creator<BiosDataEntity$LocalTimeEntity$$Parcelable> CREATOR = new Parcelable.Creator<BiosDataEntity$LocalTimeEntity$$Parcelable>() {
        @Override
        public BiosDataEntity$LocalTimeEntity$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each top-level read, matching writeToParcel.
            return new BiosDataEntity$LocalTimeEntity$$Parcelable(BiosDataEntity$LocalTimeEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BiosDataEntity$LocalTimeEntity$$Parcelable[] newArray(int untypedsize) {
            return new BiosDataEntity$LocalTimeEntity$$Parcelable[untypedsize];
        }
    };
    /**
     * The wrapped instance, returned by getParcel and written by writeToParcel.
     */
    private BiosDataEntity.LocalTimeEntity localTimeEntity;

    public BiosDataEntity$LocalTimeEntity$$Parcelable(BiosDataEntity.LocalTimeEntity localTimeEntity) {
        this.localTimeEntity = localTimeEntity;
    }

    public static BiosDataEntity.LocalTimeEntity read(Parcel parcel, IdentityCollection identitymap) {
        // The leading int is either a new id, after which fields follow, or an id written earlier
        // in the same parcel, after which no fields follow.
        int i = parcel.readInt();
        // an id seen before refers to an instance already read (or still being read)
        if (identitymap.containsKey(i)) {
            if (identitymap.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (BiosDataEntity.LocalTimeEntity) identitymap.get(i);
            }
        }
        BiosDataEntity.LocalTimeEntity localTimeEntity;
        int j = identitymap.reserve();
        localTimeEntity = new BiosDataEntity.LocalTimeEntity();
        identitymap.put(j, localTimeEntity);
        // Strings are read in write order, ntp1, currentDate, ntp2; since the parcel holds no
        // field names, changing one order without the other silently swaps values.
        localTimeEntity.ntp1 = parcel.readString();
        localTimeEntity.currentDate = parcel.readString();
        localTimeEntity.ntp2 = parcel.readString();
        identitymap.put(i, localTimeEntity);
        return localTimeEntity;
    }

    public static void write(BiosDataEntity.LocalTimeEntity localTimeEntity, Parcel parcel, int i, IdentityCollection identitymap) {
        // A repeated instance within one collection is written as its id only, which read resolves
        // back to the same object.
        int j = identitymap.getKey(localTimeEntity);
        if (j != -1) {
            parcel.writeInt(j);
            return;
        }
        parcel.writeInt(identitymap.put(localTimeEntity));
        parcel.writeString(localTimeEntity.ntp1);
        parcel.writeString(localTimeEntity.currentDate);
        parcel.writeString(localTimeEntity.ntp2);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public BiosDataEntity.LocalTimeEntity getParcel() {
        return localTimeEntity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(localTimeEntity, parcel, i, new IdentityCollection());
    }

}
