/*
 * Converts InputDataEntity to and from a Parcel by handing its two children to their own wrappers
 * under one identity map. write emits the entity's key, then input2, then input1; read consumes
 * them in that same order, so changing the order on only one side would load input2's values into
 * input1.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InputDataEntity$$Parcelable
    implements Parcelable, ParcelWrapper<InputDataEntity>
{

    private InputDataEntity inputDataEntity;
    public static final Parcelable.Creator<InputDataEntity$$Parcelable> CREATOR = new Parcelable.Creator<InputDataEntity$$Parcelable>()
    {
        public InputDataEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new IdentityCollection per unparcel, so separate parcels share nothing.
            return new InputDataEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public InputDataEntity$$Parcelable[] newArray(int size)
        {
            return new InputDataEntity$$Parcelable[size];
        }
    };

    public InputDataEntity$$Parcelable(InputDataEntity inputdataentity)
    {
        inputDataEntity = inputdataentity;
    }

    public static InputDataEntity read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (InputDataEntity)identityMap.get(identity);
        } else
        {
            // The slot is reserved before the children are read, so an attempt to rebuild this
            // entity while its own children are still being read hits the reserved check and
            // throws.
            int reservation = identityMap.reserve();
            InputDataEntity inputdataentity = new InputDataEntity();
            identityMap.put(reservation, inputdataentity);
            // input2 is read before input1 to match write. Example: if input1 and input2 refer to
            // the same object, write sends input2 in full and input1 as only its key; here the
            // second read finds that key already stored and returns the same instance, so the
            // sharing survives the round trip.
            inputdataentity.input2 = InputDataEntity$Input2Entity$$Parcelable.read(parcel, identityMap);
            inputdataentity.input1 = InputDataEntity$Input1Entity$$Parcelable.read(parcel, identityMap);
            identityMap.put(identity, inputdataentity);
            return inputdataentity;
        }
    }

    public static void write(InputDataEntity inputdataentity, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int existing = identityMap.getKey(inputdataentity);
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            parcel.writeInt(identityMap.put(inputdataentity));
            InputDataEntity$Input2Entity$$Parcelable.write(inputdataentity.input2, parcel, flags, identityMap);
            InputDataEntity$Input1Entity$$Parcelable.write(inputdataentity.input1, parcel, flags, identityMap);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public InputDataEntity getParcel()
    {
        return inputDataEntity;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each call builds a fresh identity map, so the keys written here only mean something
        // within this one parcel write.
        write(inputDataEntity, parcel, flags, new IdentityCollection());
    }

}
