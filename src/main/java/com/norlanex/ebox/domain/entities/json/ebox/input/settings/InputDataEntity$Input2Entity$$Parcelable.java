package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InputDataEntity.Input2Entity;

import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;

/**
 * Parcel layout of Input2Entity is an int, then mode, unit, name and factor, the same as
 * Input1Entity. read and write must stay aligned.
 */
public class InputDataEntity$Input2Entity$$Parcelable
    implements Parcelable, b_2<Input2Entity>
{

    private Input2Entity input2Entity;
    public static final Parcelable.Creator<InputDataEntity$Input2Entity$$Parcelable> CREATOR = new Parcelable.Creator<InputDataEntity$Input2Entity$$Parcelable>()
    {
        public InputDataEntity$Input2Entity$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new a_2 per unparcel, so separate parcels stay independent.
            return new InputDataEntity$Input2Entity$$Parcelable(read(parcel, new a_2()));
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

    public static Input2Entity read(Parcel parcel, a_2 identityMap)
    {
        int identity = parcel.readInt();
        // An earlier instance was written as the int alone, so no fields are read here.
        if(identityMap.a(identity))
        {
            if(identityMap.d(identity))
                throw new c_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Input2Entity)identityMap.b(identity);
        } else
        {
            int reservation = identityMap.g();
            Input2Entity input2entity = new Input2Entity();
            identityMap.f(reservation, input2entity);
            // The order is mode, unit, name, factor, mirroring write. Reordering shifts every
            // later value.
            input2entity.mode = parcel.readInt();
            input2entity.unit = parcel.readString();
            input2entity.name = parcel.readString();
            input2entity.factor = parcel.readDouble();
            identityMap.f(identity, input2entity);
            return input2entity;
        }
    }

    public static void write(Input2Entity input2entity, Parcel parcel, int flags, a_2 identityMap)
    {
        int existing = identityMap.c(input2entity);
        // A repeated reference writes only the int, with no fields.
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            parcel.writeInt(identityMap.e(input2entity));
            parcel.writeInt(input2entity.mode);
            // unit and name may be null, and readString returns null for them.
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
        write(input2Entity, parcel, flags, new a_2());
    }

}
