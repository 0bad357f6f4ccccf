/*
 * Converts an InputJson to and from a Parcel. The stream holds the object's key, the
 * InputDataEntity subtree, the inherited error through the ErrorEntity wrapper, and the status
 * string, and read walks them in that order. All nested wrappers receive the same identity map, so
 * a single pass tracks every object in the tree and writes repeated references as keys.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InputJson$$Parcelable
    implements Parcelable, ParcelWrapper<InputJson>
{

    private InputJson inputJson;
    public static final Parcelable.Creator<InputJson$$Parcelable> CREATOR = new Parcelable.Creator<InputJson$$Parcelable>()
    {
        public InputJson$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each unparcel starts with a new IdentityCollection, so separate parcels share nothing.
            return new InputJson$$Parcelable(read(parcel, new IdentityCollection()));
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

    /**
     * A key seen before returns the matching InputJson; one that is only reserved signals a loop
     * and throws. A new key reserves a slot, reads data, error and status, and finally registers
     * the instance under that key.
     */
    public static InputJson read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (InputJson)identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            InputJson inputjson = new InputJson();
            identityMap.put(reservation, inputjson);
            inputjson.data = InputDataEntity$$Parcelable.read(parcel, identityMap);
            // error and status are inherited from ResultBaseJson in another package, so they are
            // filled through its package helper; their position after data must match write.
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$error(inputjson, ErrorEntity$$Parcelable.read(parcel, identityMap));
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$status(inputjson, parcel.readString());
            identityMap.put(identity, inputjson);
            return inputjson;
        }
    }

    public static void write(InputJson inputjson, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int existing = identityMap.getKey(inputjson);
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            parcel.writeInt(identityMap.put(inputjson));
            InputDataEntity$$Parcelable.write(inputjson.data, parcel, flags, identityMap);
            ErrorEntity$$Parcelable.write(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$error(inputjson), parcel, flags, identityMap);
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
        // Starts a fresh identity map for this top-level write, so keys restart for every parcel.
        write(inputJson, parcel, flags, new IdentityCollection());
    }

}
