/*
 * Converts InputDataEntity.Input1Entity to and from a Parcel as flat values: an int key, then
 * mode, unit, name and factor. It is a leaf, so it uses the identity map only to skip repeats and
 * to return already-read instances. It is invoked by the InputDataEntity wrapper or on its own
 * through CREATOR.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InputDataEntity.Input1Entity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InputDataEntity$Input1Entity$$Parcelable
    implements Parcelable, ParcelWrapper<Input1Entity>
{

    private Input1Entity input1Entity;
    public static final Parcelable.Creator<InputDataEntity$Input1Entity$$Parcelable> CREATOR = new Parcelable.Creator<InputDataEntity$Input1Entity$$Parcelable>()
    {
        public InputDataEntity$Input1Entity$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each unparcel starts from a new IdentityCollection, so nothing carries over between parcels.
            return new InputDataEntity$Input1Entity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public InputDataEntity$Input1Entity$$Parcelable[] newArray(int size)
        {
            return new InputDataEntity$Input1Entity$$Parcelable[size];
        }
    };

    public InputDataEntity$Input1Entity$$Parcelable(Input1Entity input1entity)
    {
        input1Entity = input1entity;
    }

    /**
     * Returns a previously built Input1Entity when the key is already stored, throws when the key
     * is still reserved by a read in progress, and otherwise fills a new instance.
     */
    public static Input1Entity read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Input1Entity)identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            Input1Entity input1entity = new Input1Entity();
            identityMap.put(reservation, input1entity);
            // Parcel values carry no names, so these reads must stay in the exact order of write:
            // int, string, string, double. Reading name before unit would swap the two strings,
            // and moving factor would misalign every later value in the parcel.
            input1entity.mode = parcel.readInt();
            input1entity.unit = parcel.readString();
            input1entity.name = parcel.readString();
            input1entity.factor = parcel.readDouble();
            identityMap.put(identity, input1entity);
            return input1entity;
        }
    }

    public static void write(Input1Entity input1entity, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int existing = identityMap.getKey(input1entity);
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            parcel.writeInt(identityMap.put(input1entity));
            // Fields go out in the order read expects; factor uses writeDouble, so its full double
            // value round-trips.
            parcel.writeInt(input1entity.mode);
            parcel.writeString(input1entity.unit);
            parcel.writeString(input1entity.name);
            parcel.writeDouble(input1entity.factor);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public Input1Entity getParcel()
    {
        return input1Entity;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(input1Entity, parcel, flags, new IdentityCollection());
    }

}
