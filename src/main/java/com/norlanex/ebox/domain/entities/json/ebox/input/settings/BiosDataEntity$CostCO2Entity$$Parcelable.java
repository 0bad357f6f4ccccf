/*
 * Moves a BiosDataEntity.CostCO2Entity through an Android Parcel as an identity id, then four
 * doubles and the coin string. BiosDataEntity$$Parcelable calls the static read and write with its
 * own IdentityCollection, so this nested object shares ids with its parent, while writeToParcel
 * and CREATOR start a fresh collection when this wrapper is used alone.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BiosDataEntity$CostCO2Entity$$Parcelable implements Parcelable, ParcelWrapper<BiosDataEntity.CostCO2Entity>{

    public static final Parcelable.Creator<BiosDataEntity$CostCO2Entity$$Parcelable> CREATOR = new Parcelable.Creator<BiosDataEntity$CostCO2Entity$$Parcelable>() {
        @Override
        public BiosDataEntity$CostCO2Entity$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each top-level read, matching writeToParcel.
            return new BiosDataEntity$CostCO2Entity$$Parcelable(BiosDataEntity$CostCO2Entity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BiosDataEntity$CostCO2Entity$$Parcelable[] newArray(int untypedsize) {
            return new BiosDataEntity$CostCO2Entity$$Parcelable[untypedsize];
        }
    };
    private BiosDataEntity.CostCO2Entity costCO2Entity;

    public BiosDataEntity$CostCO2Entity$$Parcelable(BiosDataEntity.CostCO2Entity costCO2Entity) {
        this.costCO2Entity = costCO2Entity;
    }

    public static BiosDataEntity.CostCO2Entity read(Parcel parcel, IdentityCollection identitymap) {
        int i = parcel.readInt();
        // an id seen before refers to an instance already read (or still being read)
        if (identitymap.containsKey(i)) {
            if (identitymap.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (BiosDataEntity.CostCO2Entity) identitymap.get(i);
            }
        }
        BiosDataEntity.CostCO2Entity costCO2Entity;
        // Reserving a key and storing the empty instance before reading fields mirrors the parent
        // reader; since no field here goes through another reader, the id from the parcel is bound
        // only after all five values are consumed.
        int j = identitymap.reserve();
        costCO2Entity = new BiosDataEntity.CostCO2Entity();
        identitymap.put(j, costCO2Entity);
        // Order must match write: co2Minus, costMinus, costPlus, co2Plus, coin; because the parcel
        // holds no field names, swapping two reads would load each other's values with no error.
        costCO2Entity.co2Minus = parcel.readDouble();
        costCO2Entity.costMinus = parcel.readDouble();
        costCO2Entity.costPlus = parcel.readDouble();
        costCO2Entity.co2Plus = parcel.readDouble();
        costCO2Entity.coin = parcel.readString();
        identitymap.put(i, costCO2Entity);
        return costCO2Entity;
    }

    public static void write(BiosDataEntity.CostCO2Entity costCO2Entity, Parcel parcel, int i, IdentityCollection identitymap) {
        int j = identitymap.getKey(costCO2Entity);
        // An instance already written in this collection, such as one object referenced twice, is
        // emitted as its id alone.
        if (j != -1) {
            parcel.writeInt(j);
            return;
        }
        parcel.writeInt(identitymap.put(costCO2Entity));
        parcel.writeDouble(costCO2Entity.co2Minus);
        parcel.writeDouble(costCO2Entity.costMinus);
        parcel.writeDouble(costCO2Entity.costPlus);
        parcel.writeDouble(costCO2Entity.co2Plus);
        parcel.writeString(costCO2Entity.coin);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public BiosDataEntity.CostCO2Entity getParcel() {
        return costCO2Entity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(costCO2Entity, parcel, i, new IdentityCollection());
    }

}
