/*
 * Converts an InfoJson to and from an Android Parcel using Parceler's IdentityCollection. write
 * emits an int key for the object, then the data subtree through the DataEntity wrapper, the
 * inherited error through the ErrorEntity wrapper, and the status string; read consumes them in
 * that same order. The static methods share one identity map across the nested wrappers, while the
 * instance methods only start a top-level pass. Any change to the order in write must be mirrored
 * in read, or later values are taken from the wrong position.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InfoJson$$Parcelable
    implements Parcelable, ParcelWrapper<InfoJson>
{

    private InfoJson infoJson;
    public static final Parcelable.Creator<InfoJson$$Parcelable> CREATOR = new Parcelable.Creator<InfoJson$$Parcelable>()
    {
        public InfoJson$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each unparcel starts with a new IdentityCollection, so nothing is shared between separate parcels.
            return new InfoJson$$Parcelable(read(parcel, new IdentityCollection()));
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

    /**
     * Rebuilds an InfoJson from the parcel's current position. A key already stored returns that
     * earlier instance; a key still reserved belongs to an object whose read has not finished, so
     * it throws instead of returning a partial object. A new key gets a reserved slot that holds
     * the instance while its children are read.
     */
    public static InfoJson read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (InfoJson)identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            InfoJson infojson = new InfoJson();
            identityMap.put(reservation, infojson);
            infojson.data = InfoJson$DataEntity$$Parcelable.read(parcel, identityMap);
            // error and status belong to ResultBaseJson, which sits in another package, so they
            // are set through its package helper rather than assigned here.
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$error(infojson, ErrorEntity$$Parcelable.read(parcel, identityMap));
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$status(infojson, parcel.readString());
            identityMap.put(identity, infojson);
            return infojson;
        }
    }

    /**
     * If this object was already written in the current pass, only its existing key goes out, so a
     * second reference costs one int; otherwise put assigns a new key, which is written ahead of
     * the fields.
     */
    public static void write(InfoJson infojson, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int existing = identityMap.getKey(infojson);
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            parcel.writeInt(identityMap.put(infojson));
            InfoJson$DataEntity$$Parcelable.write(infojson.data, parcel, flags, identityMap);
            ErrorEntity$$Parcelable.write(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$error(infojson), parcel, flags, identityMap);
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
        // A new IdentityCollection per call, so each top-level write is independent of earlier ones.
        write(infoJson, parcel, flags, new IdentityCollection());
    }

}
