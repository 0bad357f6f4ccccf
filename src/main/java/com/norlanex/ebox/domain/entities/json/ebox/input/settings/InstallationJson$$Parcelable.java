/*
 * Lets an InstallationJson travel through an Android Parcel by writing and reading its fields in
 * one fixed order: the data entity, the inherited error entity, then the status string. Both write
 * and read pass an IdentityCollection through the nested entity calls. An object already seen in
 * the same parcel is then stored only as its integer key, and on read that key resolves back to
 * the same instance. Any change to the field order must be made in write and read together, or
 * every later value in the parcel is misread.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class InstallationJson$$Parcelable implements Parcelable, ParcelWrapper<com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson>
{

    /**
     * The wrapped instance that writeToParcel serializes and getParcel hands back.
     */
    private com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson installationJson$$0;

    public InstallationJson$$Parcelable(com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson installationJson$$2)
    {
        installationJson$$0 = installationJson$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A new IdentityCollection for each call means shared references are only recognised
        // within this one top-level write.
        write(installationJson$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson installationJson$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection parcelContext$$0)
    {
        // getKey gives -1 for an object not yet in the context; a known object is written as its
        // key alone, so repeated or circular references do not write their fields again.
        int identity$$0 = (parcelContext$$0.getKey(installationJson$$1));
        if (identity$$0 != (-1))
        {
            parcel$$1.writeInt(identity$$0);
        } else
        {
            // put assigns a fresh key, which is written ahead of the fields. For example, the
            // first time an object is seen, key 0 and its fields are written; a later reference to
            // it writes just 0.
            parcel$$1.writeInt((parcelContext$$0.put(installationJson$$1)));
            com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationDataEntity$$Parcelable.write(installationJson$$1.data, parcel$$1, flags, parcelContext$$0);
            // error and status belong to ResultBaseJson, so they are reached through package-level
            // accessor methods rather than directly.
            com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable.write(com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$error(installationJson$$1), parcel$$1, flags, parcelContext$$0);
            parcel$$1.writeString(com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$status(installationJson$$1));
        }
    }

    @Override
    public com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson getParcel()
    {
        return installationJson$$0;
    }

    public static final Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson$$Parcelable> CREATOR = new Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson$$Parcelable>()
    {


        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson$$Parcelable[] newArray(int size)
        {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson$$Parcelable[size];
        }

        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }
    }
;

    public static com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson read(Parcel parcel$$3, org.parceler.IdentityCollection parcelContext$$1)
    {
        // Every record begins with the identity key that write put first.
        int identity$$1 = parcel$$3.readInt();
        if (parcelContext$$1.containsKey(identity$$1))
        {
            // A reserved key has no finished instance behind it yet, so deserialization stops with
            // an exception.
            if (parcelContext$$1.isReserved(identity$$1))
            {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return ((com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson)parcelContext$$1.get(identity$$1));
            }
        } else
        {
            // The new empty instance is stored in a reserved slot before its nested fields are
            // read.
            int id$$22 = (parcelContext$$1.reserve());
            com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson installationJson$$3 = new com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson();
            parcelContext$$1.put(id$$22, installationJson$$3);
            // The fields are read in exactly the order write emitted them: data, error, then
            // status.
            installationJson$$3.data = com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationDataEntity$$Parcelable.read(parcel$$3, parcelContext$$1);
            com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$error(installationJson$$3, com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable.read(parcel$$3, parcelContext$$1));
            com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$status(installationJson$$3, parcel$$3.readString());
            // Registering the instance under the key taken from the parcel means later occurrences
            // of that key return this same object.
            parcelContext$$1.put(identity$$1, installationJson$$3);
            return installationJson$$3;
        }
    }
}
