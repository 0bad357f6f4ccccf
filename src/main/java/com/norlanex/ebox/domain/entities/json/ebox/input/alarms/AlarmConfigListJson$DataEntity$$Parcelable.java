/*
 * Writes an AlarmConfigListJson.DataEntity into a Parcel and rebuilds it, using the same
 * identity-key scheme as the enclosing wrapper: a known object is sent as its key alone, and a new
 * one as its key plus its alarm list. Each AlarmEntity goes through AlarmEntity$$Parcelable with
 * the shared map, so an alarm that appears twice is written once and read back as one object. The
 * -1 count keeps a null list apart from an empty one.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel layout of AlarmConfigListJson.DataEntity is an int, then the alarm count (-1 for a null
 * list), then each AlarmEntity.
 */
public class AlarmConfigListJson$DataEntity$$Parcelable
    implements Parcelable, ParcelWrapper<AlarmConfigListJson.DataEntity>
{

    private AlarmConfigListJson.DataEntity dataEntity;
    public static final Parcelable.Creator<AlarmConfigListJson$DataEntity$$Parcelable> CREATOR = new Parcelable.Creator<AlarmConfigListJson$DataEntity$$Parcelable>()
    {
        public AlarmConfigListJson$DataEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AlarmConfigListJson$DataEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AlarmConfigListJson$DataEntity$$Parcelable[] newArray(int size)
        {
            return new AlarmConfigListJson$DataEntity$$Parcelable[size];
        }
    };

    public AlarmConfigListJson$DataEntity$$Parcelable(AlarmConfigListJson.DataEntity dataentity)
    {
        dataEntity = dataentity;
    }

    public static AlarmConfigListJson.DataEntity read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A key already in the map returns the earlier instance, unless its slot is still
        // reserved; that means a loop, and reading stops.
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (AlarmConfigListJson.DataEntity)identityMap.get(identity);
        } else
        {
            // The instance is registered before its list is read, so the map holds it during the
            // nested AlarmEntity reads.
            int reservation = identityMap.reserve();
            AlarmConfigListJson.DataEntity dataentity = new AlarmConfigListJson.DataEntity();
            identityMap.put(reservation, dataentity);
            List<AlarmEntity> alarm = null;
            // The alarm count. A count of -1 from write leaves the list null, while 0 gives an
            // empty list.
            int size = parcel.readInt();
            if(size >= 0)
            {
                // For example, a count of 3 makes a list sized for 3, then runs three AlarmEntity
                // reads in the order they were written.
                alarm = new ArrayList<AlarmEntity>(size);
                for(int i = 0; i < size; i++)
                    alarm.add(AlarmEntity$$Parcelable.read(parcel, identityMap));
            }
            // Assigned directly because the field is protected and this wrapper shares its
            // package.
            dataentity.alarm = alarm;
            // Stored under the parcel's key, so later references to this data part resolve to this
            // instance.
            identityMap.put(identity, dataentity);
            return dataentity;
        }
    }

    public static void write(AlarmConfigListJson.DataEntity dataentity, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet written in this pass.
        int existing = identityMap.getKey(dataentity);
        if(existing != -1)
        {
            parcel.writeInt(existing);
        } else
        {
            // The key goes out first, matching the first readInt in read.
            parcel.writeInt(identityMap.put(dataentity));
            if(dataentity.alarm == null)
            {
                // Marks a null list, which read turns back into null rather than an empty list.
                parcel.writeInt(-1);
            } else
            {
                // The count precedes the elements so read knows how many AlarmEntity reads follow.
                parcel.writeInt(dataentity.alarm.size());
                // Elements go out in list order with the same map, and read rebuilds the list in
                // that order.
                for(AlarmEntity alarmentity : dataentity.alarm)
                    AlarmEntity$$Parcelable.write(alarmentity, parcel, flags, identityMap);
            }
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public AlarmConfigListJson.DataEntity getParcel()
    {
        return dataEntity;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh map per call, because keys only hold within one parcel.
        write(dataEntity, parcel, flags, new IdentityCollection());
    }

}
