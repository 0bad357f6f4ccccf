/*
 * Writes a MeasureConfigJson into a Parcel and rebuilds it with the same identity scheme as the
 * other wrappers: an object already written in this pass goes out as its key alone and comes back
 * as the same instance. The granularity map is written inline rather than through a nested
 * wrapper. Entries follow the LinkedHashMap's iteration order and are re-inserted into a new
 * LinkedHashMap in that order, so variable order survives the round trip. Error goes through
 * ErrorEntity$$Parcelable with the shared map, and status is a plain string.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson$$PackageHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel layout of MeasureConfigJson is an int, then data (size, then key and null marker/value
 * per entry), then error, then status. Both directions must keep this order.
 */
public class MeasureConfigJson$$Parcelable
    implements Parcelable, ParcelWrapper<MeasureConfigJson>
{

    private MeasureConfigJson measureConfigJson;
    public static final Parcelable.Creator<MeasureConfigJson$$Parcelable> CREATOR = new Parcelable.Creator<MeasureConfigJson$$Parcelable>()
    {
        // Android calls this through the static CREATOR, starting a new identity map for each
        // rebuild.
        public MeasureConfigJson$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MeasureConfigJson$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MeasureConfigJson$$Parcelable[] newArray(int size)
        {
            return new MeasureConfigJson$$Parcelable[size];
        }
    };

    public MeasureConfigJson$$Parcelable(MeasureConfigJson measureconfigjson)
    {
        measureConfigJson = measureconfigjson;
    }

    public static MeasureConfigJson read(Parcel parcel, IdentityCollection identityMap)
    {
        // The identity key that write emitted first.
        int identity = parcel.readInt();
        // A known key returns the earlier instance. A slot that is still only reserved means a
        // loop, and reading stops.
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (MeasureConfigJson)identityMap.get(identity);
        } else
        {
            // The new instance is registered before the map is read, so the identity map already
            // holds it.
            int reservation = identityMap.reserve();
            MeasureConfigJson measureconfigjson = new MeasureConfigJson();
            identityMap.put(reservation, measureconfigjson);
            LinkedHashMap<String, Integer> data = null;
            int size = parcel.readInt();
            // A negative size was written for a null map.
            if(size >= 0)
            {
                // Sized to the count; a count of 0 gives an empty map, not null.
                data = new LinkedHashMap<String, Integer>(size);
                for(int i = 0; i < size; i++)
                {
                    // Each entry is a key, then a marker, then the value only when the marker is
                    // not negative.
                    String key = parcel.readString();
                    // Two reads happen in order. The first is the marker, used only for the test;
                    // the second runs only when the marker is non-negative and is the value. For
                    // example, marker 1 then 4 stores 4, and marker -1 stores null and consumes
                    // nothing more.
                    Integer value = parcel.readInt() < 0 ? null : parcel.readInt();
                    data.put(key, value);
                }
            }
            // Assigned directly because the field is protected and this wrapper shares its
            // package.
            measureconfigjson.data = data;
            // Error is read only after the whole map, matching write, which emits every entry
            // before error.
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$error(measureconfigjson, ErrorEntity$$Parcelable.read(parcel, identityMap));
            ResultBaseJson$$PackageHelper.accessResultBaseJson$FS$status(measureconfigjson, parcel.readString());
            // Stored under the parcel's key so later occurrences return this instance.
            identityMap.put(identity, measureconfigjson);
            return measureconfigjson;
        }
    }

    public static void write(MeasureConfigJson measureconfigjson, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet written in this pass.
        int existing = identityMap.getKey(measureconfigjson);
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            // put assigns the key, and it is written first to match the first readInt in read.
            parcel.writeInt(identityMap.put(measureconfigjson));
            if(measureconfigjson.data == null)
            {
                // Marks a null map, which read's size check turns back into null.
                parcel.writeInt(-1);
            } else
            {
                // The entry count precedes the entries so read knows how many key and marker
                // groups follow.
                parcel.writeInt(measureconfigjson.data.size());
                for(Map.Entry<String, Integer> entry : measureconfigjson.data.entrySet())
                {
                    parcel.writeString(entry.getKey());
                    // -1 marks a null value, 1 is followed by the value.
                    if(entry.getValue() == null)
                    {
                        parcel.writeInt(-1);
                    } else
                    {
                        parcel.writeInt(1);
                        // Unboxed only after the null check above, so a null value never reaches
                        // writeInt.
                        parcel.writeInt(entry.getValue());
                    }
                }
            }
            // Written after all entries, in the order read expects: error, then status.
            ErrorEntity$$Parcelable.write(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$error(measureconfigjson), parcel, flags, identityMap);
            parcel.writeString(ResultBaseJson$$PackageHelper.accessResultBaseJson$FG$status(measureconfigjson));
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public MeasureConfigJson getParcel()
    {
        return measureConfigJson;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh map per call, because identity keys only hold within one parcel.
        write(measureConfigJson, parcel, flags, new IdentityCollection());
    }

}
