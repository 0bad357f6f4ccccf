/*
 * Writes a FilterElem into an Android Parcel and rebuilds it from one, so a FilterElem can travel
 * where a Parcelable is required. The wrapper holds one instance. writeToParcel and CREATOR each
 * start a new IdentityCollection and pass it to the static write and read, which
 * Filters$$Parcelable also calls with its own shared collection. The record is an identity int,
 * then the option count and the options, the selected flag, the label and the group. read must
 * consume these in exactly that order.
 */
package com.norlanex.ebox.domain.entities.filters;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterElem$$Parcelable
    implements Parcelable, ParcelWrapper<FilterElem>
{

    /**
     * Android calls this creator to rebuild the wrapper, and each top-level read gets a new
     * identity table. Shared references are therefore recognised only within a single parcel.
     */
    public static final android.os.Parcelable.Creator<FilterElem$$Parcelable> CREATOR = new android.os.Parcelable.Creator<FilterElem$$Parcelable>() {

        @Override
        public FilterElem$$Parcelable createFromParcel(Parcel parcel)
        {
            return new FilterElem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FilterElem$$Parcelable[] newArray(int i)
        {
            return new FilterElem$$Parcelable[i];
        }

    }
;
    private FilterElem filterElem$$0;

    public FilterElem$$Parcelable(FilterElem filterelem)
    {
        filterElem$$0 = filterelem;
    }

    public static FilterElem read(Parcel parcel, IdentityCollection identityMap)
    {
        // Every record starts with an identity int. If the map already holds that identity, the
        // instance was written earlier in this parcel, so the object built then is returned
        // instead of a copy.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (FilterElem)identityMap.get(identity);
        }
        // The empty object is registered before its fields are read, so nested records that refer
        // back to it resolve to this instance.
        int i = identityMap.reserve();
        FilterElem filterelem = new FilterElem();
        identityMap.put(i, filterelem);
        // A count of -1 stands for a null options array, matching write. A count of 0 gives an
        // empty array, and 2 means two FilterOptions records follow.
        int j = parcel.readInt();
        FilterOptions afilteroptions[];
        if (j < 0)
        {
            afilteroptions = null;
        } else
        {
            afilteroptions = new FilterOptions[j];
            for (int k = 0; k < j; k++)
                afilteroptions[k] = FilterOptions$$Parcelable.read(parcel, identityMap);

        }
        filterelem.options = afilteroptions;
        boolean flag;
        // Only the int 1 becomes true; any other value reads as false.
        if (parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        filterelem.mSelected = flag;
        filterelem.label = parcel.readString();
        filterelem.group = parcel.readString();
        identityMap.put(identity, filterelem);
        return filterelem;
    }

    public static void write(FilterElem filterelem, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // getKey gives -1 for an instance not yet written in this parcel. For any other result,
        // only the identity int is written, and read hands back the earlier instance.
        int j = identityMap.getKey(filterelem);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        // put assigns the new identity that read will see first, and returns it.
        parcel.writeInt(identityMap.put(filterelem));
        if (filterelem.options == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(filterelem.options.length);
            FilterOptions afilteroptions[] = filterelem.options;
            int k = afilteroptions.length;
            for (int l = 0; l < k; l++)
                FilterOptions$$Parcelable.write(afilteroptions[l], parcel, i, identityMap);

        }
        int k1;
        if (filterelem.mSelected)
            k1 = 1;
        else
            k1 = 0;
        parcel.writeInt(k1);
        parcel.writeString(filterelem.label);
        parcel.writeString(filterelem.group);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public FilterElem getParcel()
    {
        return filterElem$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(filterElem$$0, parcel, i, new IdentityCollection());
    }

}
