/*
 * Converts InfoJson.DataEntity to and from a Parcel. Its only content is the versions object,
 * which goes to the VersionsEntity wrapper with the same identity map and flags, so one read or
 * write pass covers the whole chain from InfoJson down to the version id. The stream for one
 * entity is its int key followed by whatever the VersionsEntity wrapper writes.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InfoJson.DataEntity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InfoJson$DataEntity$$Parcelable
    implements Parcelable, ParcelWrapper<DataEntity>
{

    private DataEntity dataEntity;
    public static final Parcelable.Creator<InfoJson$DataEntity$$Parcelable> CREATOR = new Parcelable.Creator<InfoJson$DataEntity$$Parcelable>()
    {
        public InfoJson$DataEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new IdentityCollection for every unparcel, so state never carries over from another parcel.
            return new InfoJson$DataEntity$$Parcelable(read(parcel, new IdentityCollection()));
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

    public static DataEntity read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (DataEntity)identityMap.get(identity);
        } else
        {
            // Registering the new entity under a reserved slot before reading versions means a
            // nested read that meets the same key finds it reserved and throws an instance-loop
            // error; the final put under the parcel key makes later references resolve to this
            // instance.
            int reservation = identityMap.reserve();
            DataEntity dataentity = new DataEntity();
            identityMap.put(reservation, dataentity);
            dataentity.versions = InfoJson$DataEntity$VersionsEntity$$Parcelable.read(parcel, identityMap);
            identityMap.put(identity, dataentity);
            return dataentity;
        }
    }

    public static void write(DataEntity dataentity, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int existing = identityMap.getKey(dataentity);
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            parcel.writeInt(identityMap.put(dataentity));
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
        // Starts a top-level write with a new identity map; shared references inside this entity
        // are keyed within that one pass only.
        write(dataEntity, parcel, flags, new IdentityCollection());
    }

}
