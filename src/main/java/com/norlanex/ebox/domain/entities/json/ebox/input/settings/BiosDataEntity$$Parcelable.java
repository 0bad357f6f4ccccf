/*
 * Moves a BiosDataEntity through an Android Parcel by wrapping it, with static read and write
 * methods that the nested LocalTimeEntity and CostCO2Entity wrappers mirror. Each object is
 * written as an identity id followed by its fields, and an IdentityCollection tracks ids so an
 * instance met twice is written once and read back as the same object. writeToParcel and CREATOR
 * each start a new collection, and read must consume fields in exactly the order write emits them.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BiosDataEntity$$Parcelable implements Parcelable, ParcelWrapper<BiosDataEntity>{

    /**
     * Each top-level read gets a new IdentityCollection, just as writeToParcel does for each write.
     */
    public static final Parcelable.Creator<BiosDataEntity$$Parcelable> CREATOR = new Parcelable.Creator<BiosDataEntity$$Parcelable>() {
        @Override
        public BiosDataEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new BiosDataEntity$$Parcelable(BiosDataEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BiosDataEntity$$Parcelable[] newArray(int untypedsize) {
            // Parcel calls this to build a typed array of the given length; entries start null.
            return new BiosDataEntity$$Parcelable[untypedsize];
        }
    };
    private BiosDataEntity biosDataEntity;

    public BiosDataEntity$$Parcelable(BiosDataEntity biosDataEntity) {
        this.biosDataEntity = biosDataEntity;
    }

    public static BiosDataEntity read(Parcel parcel, IdentityCollection identitymap) {
        int i = parcel.readInt();
        // an id seen before refers to an instance already read (or still being read)
        if (identitymap.containsKey(i)) {
            if (identitymap.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (BiosDataEntity) identitymap.get(i);
            }
        }
        BiosDataEntity biosDataEntity;
        // The empty instance is registered before its nested fields are read, so it exists in the
        // map while LocalTimeEntity and CostCO2Entity are decoded; the final put under i lets
        // later references carrying that id resolve to it.
        int j = identitymap.reserve();
        biosDataEntity = new BiosDataEntity();
        identitymap.put(j, biosDataEntity);
        biosDataEntity.eboxname = parcel.readString();
        biosDataEntity.localTime = BiosDataEntity$LocalTimeEntity$$Parcelable.read(parcel, identitymap);
        biosDataEntity.costCO2 = BiosDataEntity$CostCO2Entity$$Parcelable.read(parcel, identitymap);
        biosDataEntity.phaseColorProfile = parcel.readInt();
        identitymap.put(i, biosDataEntity);
        return biosDataEntity;
    }

    public static void write(BiosDataEntity biosDataEntity, Parcel parcel, int i, IdentityCollection identitymap) {
        // getKey gives -1 for an instance not yet in this collection; otherwise only its id is
        // written, and the reader returns the object it already built for that id.
        int j = identitymap.getKey(biosDataEntity);
        if (j != -1) {
            parcel.writeInt(j);
            return;
        }
        parcel.writeInt(identitymap.put(biosDataEntity));
        parcel.writeString(biosDataEntity.eboxname);
        BiosDataEntity$LocalTimeEntity$$Parcelable.write(biosDataEntity.localTime, parcel, i, identitymap);
        BiosDataEntity$CostCO2Entity$$Parcelable.write(biosDataEntity.costCO2, parcel, i, identitymap);
        parcel.writeInt(biosDataEntity.phaseColorProfile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BiosDataEntity getParcel() {
        return biosDataEntity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(biosDataEntity, parcel, i, new IdentityCollection());
    }
}
