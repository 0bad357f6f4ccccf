/*
 * Converts InfoJson.DataEntity.VersionsEntity, the leaf of the InfoJson tree, to and from a
 * Parcel. A full entry is an int key followed by the id string; a repeated reference within one
 * pass is just the key. It is called by the DataEntity wrapper with a shared identity map, or used
 * on its own through CREATOR and writeToParcel.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InfoJson.DataEntity.VersionsEntity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InfoJson$DataEntity$VersionsEntity$$Parcelable
    implements Parcelable, ParcelWrapper<VersionsEntity>
{

    private VersionsEntity versionsEntity;
    public static final Parcelable.Creator<InfoJson$DataEntity$VersionsEntity$$Parcelable> CREATOR = new Parcelable.Creator<InfoJson$DataEntity$VersionsEntity$$Parcelable>()
    {
        public InfoJson$DataEntity$VersionsEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each unparcel begins with its own IdentityCollection, so nothing is shared across separate parcels.
            return new InfoJson$DataEntity$VersionsEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public InfoJson$DataEntity$VersionsEntity$$Parcelable[] newArray(int size)
        {
            return new InfoJson$DataEntity$VersionsEntity$$Parcelable[size];
        }
    };

    public InfoJson$DataEntity$VersionsEntity$$Parcelable(VersionsEntity versionsentity)
    {
        versionsEntity = versionsentity;
    }

    /**
     * Reads the key first: a known key returns the instance already built in this pass, a reserved
     * one throws, and an unknown key creates a new entity and reads its id. Example: if the same
     * VersionsEntity were written twice in one pass, the stream holds key, id, then the key again,
     * and the second read returns the first object.
     */
    public static VersionsEntity read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (VersionsEntity)identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            VersionsEntity versionsentity = new VersionsEntity();
            identityMap.put(reservation, versionsentity);
            versionsentity.id = parcel.readString();
            identityMap.put(identity, versionsentity);
            return versionsentity;
        }
    }

    public static void write(VersionsEntity versionsentity, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int existing = identityMap.getKey(versionsentity);
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            // The key returned by put is written before the id so that read can look it up before
            // reading any fields.
            parcel.writeInt(identityMap.put(versionsentity));
            parcel.writeString(versionsentity.id);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public VersionsEntity getParcel()
    {
        return versionsEntity;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(versionsEntity, parcel, flags, new IdentityCollection());
    }

}
