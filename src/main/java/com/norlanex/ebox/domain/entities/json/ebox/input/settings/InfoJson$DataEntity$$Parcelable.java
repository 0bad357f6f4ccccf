package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InfoJson.DataEntity;

import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;

/**
 * Parcel layout of DataEntity is an int, then versions through its own Parcelable. No other field
 * is written.
 */
public class InfoJson$DataEntity$$Parcelable
    implements Parcelable, b_2<DataEntity>
{

    private DataEntity dataEntity;
    public static final Parcelable.Creator<InfoJson$DataEntity$$Parcelable> CREATOR = new Parcelable.Creator<InfoJson$DataEntity$$Parcelable>()
    {
        public InfoJson$DataEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new a_2 for every unparcel, so state never carries over from another parcel.
            return new InfoJson$DataEntity$$Parcelable(read(parcel, new a_2()));
        }

        public InfoJson$DataEntity$$Parcelable[] newArray(int size)
        {
            return new InfoJson$DataEntity$$Parcelable[size];
        }
    };

    public InfoJson$DataEntity$$Parcelable(DataEntity dataentity)
    {
        dataEntity = dataentity;
    }

    public static DataEntity read(Parcel parcel, a_2 identityMap)
    {
        int identity = parcel.readInt();
        // An instance seen earlier was written as the int alone, so no field data follows it here.
        if(identityMap.a(identity))
        {
            if(identityMap.d(identity))
                throw new c_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (DataEntity)identityMap.b(identity);
        } else
        {
            int reservation = identityMap.g();
            DataEntity dataentity = new DataEntity();
            identityMap.f(reservation, dataentity);
            // This must mirror the write side. versions is the only value after the int.
            dataentity.versions = InfoJson$DataEntity$VersionsEntity$$Parcelable.read(parcel, identityMap);
            identityMap.f(identity, dataentity);
            return dataentity;
        }
    }

    public static void write(DataEntity dataentity, Parcel parcel, int flags, a_2 identityMap)
    {
        int existing = identityMap.c(dataentity);
        // For a repeated reference only the int goes out, and the fields are skipped.
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            parcel.writeInt(identityMap.e(dataentity));
            InfoJson$DataEntity$VersionsEntity$$Parcelable.write(dataentity.versions, parcel, flags, identityMap);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public DataEntity getParcel()
    {
        return dataEntity;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(dataEntity, parcel, flags, new a_2());
    }

}
