package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper;

import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;

/**
 * Parcel layout of InputJson is an int, then data, then error, then status. Both directions must
 * keep this order.
 */
public class InputJson$$Parcelable
    implements Parcelable, b_2<InputJson>
{

    private InputJson inputJson;
    public static final Parcelable.Creator<InputJson$$Parcelable> CREATOR = new Parcelable.Creator<InputJson$$Parcelable>()
    {
        public InputJson$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each unparcel starts with a new a_2, so separate parcels share nothing.
            return new InputJson$$Parcelable(read(parcel, new a_2()));
        }

        public InputJson$$Parcelable[] newArray(int size)
        {
            return new InputJson$$Parcelable[size];
        }
    };

    public InputJson$$Parcelable(InputJson inputjson)
    {
        inputJson = inputjson;
    }

    public static InputJson read(Parcel parcel, a_2 identityMap)
    {
        int identity = parcel.readInt();
        // A repeated instance was written as the int alone, so this branch consumes no further
        // data.
        if(identityMap.a(identity))
        {
            if(identityMap.d(identity))
                throw new c_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (InputJson)identityMap.b(identity);
        } else
        {
            int reservation = identityMap.g();
            InputJson inputjson = new InputJson();
            identityMap.f(reservation, inputjson);
            // data comes first, then error and status from ResultBaseJson, matching write. Any
            // reorder misaligns the rest.
            inputjson.data = InputDataEntity$$Parcelable.read(parcel, identityMap);
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$error(inputjson, ErrorEntity$$Parcelable.read(parcel, identityMap));
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$status(inputjson, parcel.readString());
            identityMap.f(identity, inputjson);
            return inputjson;
        }
    }

    public static void write(InputJson inputjson, Parcel parcel, int flags, a_2 identityMap)
    {
        int existing = identityMap.c(inputjson);
        // A repeated reference writes only the int, and its fields are not emitted again.
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            parcel.writeInt(identityMap.e(inputjson));
            InputDataEntity$$Parcelable.write(inputjson.data, parcel, flags, identityMap);
            ErrorEntity$$Parcelable.write(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$error(inputjson), parcel, flags, identityMap);
            // status may be null, which Parcel.writeString accepts and readString returns.
            parcel.writeString(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$status(inputjson));
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public InputJson getParcel()
    {
        return inputJson;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(inputJson, parcel, flags, new a_2());
    }

}
