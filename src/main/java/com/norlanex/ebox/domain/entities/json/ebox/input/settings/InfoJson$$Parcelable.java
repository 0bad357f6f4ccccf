package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper;

import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;

/**
 * Parcel layout of InfoJson is an int, then data, then error, then status. Read and write must
 * keep exactly this order.
 */
public class InfoJson$$Parcelable
    implements Parcelable, b_2<InfoJson>
{

    private InfoJson infoJson;
    public static final Parcelable.Creator<InfoJson$$Parcelable> CREATOR = new Parcelable.Creator<InfoJson$$Parcelable>()
    {
        public InfoJson$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each unparcel starts with a new a_2, so nothing is shared between separate parcels.
            return new InfoJson$$Parcelable(read(parcel, new a_2()));
        }

        public InfoJson$$Parcelable[] newArray(int size)
        {
            return new InfoJson$$Parcelable[size];
        }
    };

    public InfoJson$$Parcelable(InfoJson infojson)
    {
        infoJson = infojson;
    }

    public static InfoJson read(Parcel parcel, a_2 identityMap)
    {
        int identity = parcel.readInt();
        // A repeated instance was written as that int alone, so this branch must not consume any
        // field data.
        if(identityMap.a(identity))
        {
            if(identityMap.d(identity))
                throw new c_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (InfoJson)identityMap.b(identity);
        } else
        {
            int reservation = identityMap.g();
            InfoJson infojson = new InfoJson();
            identityMap.f(reservation, infojson);
            // These reads follow the write order exactly. Swapping any one of them misaligns every
            // value after it.
            infojson.data = InfoJson$DataEntity$$Parcelable.read(parcel, identityMap);
            // error and status are declared in ResultBaseJson and are reached only through the
            // package helper.
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$error(infojson, ErrorEntity$$Parcelable.read(parcel, identityMap));
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$status(infojson, parcel.readString());
            identityMap.f(identity, infojson);
            return infojson;
        }
    }

    public static void write(InfoJson infojson, Parcel parcel, int flags, a_2 identityMap)
    {
        int existing = identityMap.c(infojson);
        // A repeated reference writes only the int and no fields.
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            parcel.writeInt(identityMap.e(infojson));
            InfoJson$DataEntity$$Parcelable.write(infojson.data, parcel, flags, identityMap);
            ErrorEntity$$Parcelable.write(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$error(infojson), parcel, flags, identityMap);
            // status may be null, since Parcel.writeString accepts null and readString gives it
            // back.
            parcel.writeString(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$status(infojson));
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public InfoJson getParcel()
    {
        return infoJson;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new a_2 per call, so each top-level write is independent of earlier ones.
        write(infoJson, parcel, flags, new a_2());
    }

}
