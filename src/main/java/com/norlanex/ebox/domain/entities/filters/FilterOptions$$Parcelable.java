/*
 * Writes a FilterOptions to a Parcel and reads it back. This happens either on its own, through
 * writeToParcel and CREATOR, or nested inside a FilterElem record that shares that record's
 * IdentityCollection. Each record is an identity int, then code, label, filterLabel, and the
 * selected flag as 1 or 0. read must take these in the same order.
 */
package com.norlanex.ebox.domain.entities.filters;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterOptions$$Parcelable
    implements Parcelable, ParcelWrapper<FilterOptions>
{

    public static final android.os.Parcelable.Creator<FilterOptions$$Parcelable> CREATOR = new android.os.Parcelable.Creator<FilterOptions$$Parcelable>() {

        @Override
        public FilterOptions$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read starts a new identity table, so repeats are only detected within
            // this parcel.
            return new FilterOptions$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FilterOptions$$Parcelable[] newArray(int i)
        {
            return new FilterOptions$$Parcelable[i];
        }

    }
;
    private FilterOptions filterOptions$$0;

    public FilterOptions$$Parcelable(FilterOptions filteroptions)
    {
        filterOptions$$0 = filteroptions;
    }

    public static FilterOptions read(Parcel parcel, IdentityCollection identityMap)
    {
        // A known identity means this option was already written earlier in the same parcel, so
        // the instance built then is returned and shared.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (FilterOptions)identityMap.get(identity);
        }
        // The instance is registered before its fields are read, as in the other wrappers.
        int i = identityMap.reserve();
        FilterOptions filteroptions = new FilterOptions();
        identityMap.put(i, filteroptions);
        filteroptions.code = parcel.readString();
        filteroptions.label = parcel.readString();
        filteroptions.filterLabel = parcel.readString();
        boolean flag;
        // Only 1 reads as true.
        if (parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        filteroptions.selected = flag;
        identityMap.put(identity, filteroptions);
        return filteroptions;
    }

    public static void write(FilterOptions filteroptions, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // An instance seen before in this parcel is written as its identity int alone. Its fields
        // are written only the first time.
        int j = identityMap.getKey(filteroptions);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        parcel.writeInt(identityMap.put(filteroptions));
        parcel.writeString(filteroptions.code);
        parcel.writeString(filteroptions.label);
        parcel.writeString(filteroptions.filterLabel);
        int k;
        if (filteroptions.selected)
            k = 1;
        else
            k = 0;
        parcel.writeInt(k);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public FilterOptions getParcel()
    {
        return filterOptions$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(filterOptions$$0, parcel, i, new IdentityCollection());
    }

}
