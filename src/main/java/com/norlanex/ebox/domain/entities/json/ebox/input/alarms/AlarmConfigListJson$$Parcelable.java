/*
 * Writes an AlarmConfigListJson into an Android Parcel and rebuilds it, tracking each object in an
 * IdentityCollection. An instance already written goes out again only as its key and is read back
 * as the same instance. read and write are static and take the map as a parameter, so the
 * DataEntity and ErrorEntity wrappers they call share it. writeToParcel and the CREATOR each start
 * a pass with a new map.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel layout of AlarmConfigListJson is an int, then data, then error, then status. Both
 * directions must keep this order.
 */
public class AlarmConfigListJson$$Parcelable
    implements Parcelable, ParcelWrapper<AlarmConfigListJson>
{

    private AlarmConfigListJson alarmConfigListJson;
    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a parcel, and each
     * rebuild begins with a fresh identity map.
     */
    public static final Parcelable.Creator<AlarmConfigListJson$$Parcelable> CREATOR = new Parcelable.Creator<AlarmConfigListJson$$Parcelable>()
    {
        public AlarmConfigListJson$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AlarmConfigListJson$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AlarmConfigListJson$$Parcelable[] newArray(int size)
        {
            return new AlarmConfigListJson$$Parcelable[size];
        }
    };

    public AlarmConfigListJson$$Parcelable(AlarmConfigListJson alarmconfiglistjson)
    {
        alarmConfigListJson = alarmconfiglistjson;
    }

    public static AlarmConfigListJson read(Parcel parcel, IdentityCollection identityMap)
    {
        // The first int is the identity key that write emitted for this object.
        int identity = parcel.readInt();
        // A known key means this object already appeared in this parcel. If its slot is still only
        // reserved, the object is still being built, which is a reference loop, so reading stops
        // with an exception.
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (AlarmConfigListJson)identityMap.get(identity);
        } else
        {
            // A slot is reserved and the new instance registered before any field is read, so the
            // map already holds it while nested reads run.
            int reservation = identityMap.reserve();
            AlarmConfigListJson alarmconfiglistjson = new AlarmConfigListJson();
            identityMap.put(reservation, alarmconfiglistjson);
            // Data is read in full, including its whole alarm list, before error. Reordering these
            // calls here or in write shifts every later value.
            alarmconfiglistjson.data = AlarmConfigListJson$DataEntity$$Parcelable.read(parcel, identityMap);
            // Error and status are set through ResultBaseJson$$PackageHelper rather than by direct
            // field access.
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$error(alarmconfiglistjson, ErrorEntity$$Parcelable.read(parcel, identityMap));
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$status(alarmconfiglistjson, parcel.readString());
            // The finished instance is stored under the key from the parcel, so a later occurrence
            // of that key returns it.
            identityMap.put(identity, alarmconfiglistjson);
            return alarmconfiglistjson;
        }
    }

    public static void write(AlarmConfigListJson alarmconfiglistjson, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet written in this pass.
        int existing = identityMap.getKey(alarmconfiglistjson);
        if(existing != -1)
        {
            // Only the key goes out here, and read maps it back to the instance built earlier.
            parcel.writeInt(existing);
        } else
        {
            // put assigns the new key, which is written first so read can register the object
            // under it before its fields.
            parcel.writeInt(identityMap.put(alarmconfiglistjson));
            AlarmConfigListJson$DataEntity$$Parcelable.write(alarmconfiglistjson.data, parcel, flags, identityMap);
            ErrorEntity$$Parcelable.write(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$error(alarmconfiglistjson), parcel, flags, identityMap);
            parcel.writeString(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$status(alarmconfiglistjson));
        }
    }

    public int describeContents()
    {
        // No file descriptors or other special objects are carried in the parcel.
        return 0;
    }

    public AlarmConfigListJson getParcel()
    {
        return alarmConfigListJson;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new map per call, because identity keys only mean something within one parcel.
        write(alarmConfigListJson, parcel, flags, new IdentityCollection());
    }

}
