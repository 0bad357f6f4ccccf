/*
 * Converts InputDataEntity.Input2Entity to and from a Parcel with the same layout as the
 * Input1Entity wrapper: key, mode, unit, name, factor. The InputDataEntity wrapper calls it first,
 * before input1, and shares its identity map, so an object used for both inputs is written in full
 * here and referenced by key afterward.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InputDataEntity.Input2Entity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InputDataEntity$Input2Entity$$Parcelable
    implements Parcelable, ParcelWrapper<Input2Entity>
{

    private Input2Entity input2Entity;
    public static final Parcelable.Creator<InputDataEntity$Input2Entity$$Parcelable> CREATOR = new Parcelable.Creator<InputDataEntity$Input2Entity$$Parcelable>()
    {
        public InputDataEntity$Input2Entity$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new IdentityCollection per unparcel, so separate parcels stay independent.
            return new InputDataEntity$Input2Entity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public InputDataEntity$Input2Entity$$Parcelable[] newArray(int size)
        {
            return new InputDataEntity$Input2Entity$$Parcelable[size];
        }
    };

    public InputDataEntity$Input2Entity$$Parcelable(Input2Entity input2entity)
    {
        input2Entity = input2entity;
    }

    /**
     * The leading int decides the path: an already stored key gives back the same instance, a
     * reserved key aborts with ParcelerRuntimeException, and a new key leads to a fresh entity
     * whose four fields follow in the stream.
     */
    public static Input2Entity read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Input2Entity)identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            Input2Entity input2entity = new Input2Entity();
            identityMap.put(reservation, input2entity);
            // These four reads mirror write one for one; adding a field to Input2Entity needs a
            // matching read here and a write below at the same position, or every later value in
            // the parcel shifts.
            input2entity.mode = parcel.readInt();
            input2entity.unit = parcel.readString();
            input2entity.name = parcel.readString();
            input2entity.factor = parcel.readDouble();
            identityMap.put(identity, input2entity);
            return input2entity;
        }
    }

    public static void write(Input2Entity input2entity, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int existing = identityMap.getKey(input2entity);
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            parcel.writeInt(identityMap.put(input2entity));
            parcel.writeInt(input2entity.mode);
            parcel.writeString(input2entity.unit);
            parcel.writeString(input2entity.name);
            parcel.writeDouble(input2entity.factor);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public Input2Entity getParcel()
    {
        return input2Entity;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new identity map per top-level write, so a standalone Input2Entity parcel starts its
        // keys from scratch.
        write(input2Entity, parcel, flags, new IdentityCollection());
    }

}
