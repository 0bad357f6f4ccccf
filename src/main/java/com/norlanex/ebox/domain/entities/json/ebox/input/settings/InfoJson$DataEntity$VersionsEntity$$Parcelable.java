package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InfoJson.DataEntity.VersionsEntity;

import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;

/**
 * Parcel layout of VersionsEntity is an int followed by id as a string. read and write must stay
 * in step.
 */
public class InfoJson$DataEntity$VersionsEntity$$Parcelable
    implements Parcelable, b_2<VersionsEntity>
{

    private VersionsEntity versionsEntity;
    public static final Parcelable.Creator<InfoJson$DataEntity$VersionsEntity$$Parcelable> CREATOR = new Parcelable.Creator<InfoJson$DataEntity$VersionsEntity$$Parcelable>()
    {
        public InfoJson$DataEntity$VersionsEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each unparcel begins with its own a_2, so nothing is shared across separate parcels.
            return new InfoJson$DataEntity$VersionsEntity$$Parcelable(read(parcel, new a_2()));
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

    public static VersionsEntity read(Parcel parcel, a_2 identityMap)
    {
        int identity = parcel.readInt();
        // Repeats were written as the int alone, so this branch reads no string.
        if(identityMap.a(identity))
        {
            if(identityMap.d(identity))
                throw new c_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (VersionsEntity)identityMap.b(identity);
        } else
        {
            int reservation = identityMap.g();
            VersionsEntity versionsentity = new VersionsEntity();
            identityMap.f(reservation, versionsentity);
            // id may come back null, because Parcel.readString returns null for a string written
            // as null.
            versionsentity.id = parcel.readString();
            identityMap.f(identity, versionsentity);
            return versionsentity;
        }
    }

    public static void write(VersionsEntity versionsentity, Parcel parcel, int flags, a_2 identityMap)
    {
        int existing = identityMap.c(versionsentity);
        // A repeated reference emits only the int. No id follows it.
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            parcel.writeInt(identityMap.e(versionsentity));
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
        write(versionsEntity, parcel, flags, new a_2());
    }

}
