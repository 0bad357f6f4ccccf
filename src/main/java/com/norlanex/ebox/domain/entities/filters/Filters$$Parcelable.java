/*
 * Writes a Filters to a Parcel and rebuilds it. Each FilterElem record, and through it each
 * FilterOptions record, is nested inside it, and all of them share one IdentityCollection. The
 * record is identity, unity, value count and values, label, then the dropdown flag, and read
 * consumes them in that order. read always constructs a plain Filters, so the rebuilt object uses
 * the Filters versions of getFilterLabel and isSelected.
 */
package com.norlanex.ebox.domain.entities.filters;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Filters$$Parcelable
    implements Parcelable, ParcelWrapper<Filters>
{

    public static final android.os.Parcelable.Creator<Filters$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Filters$$Parcelable>() {

        @Override
        public Filters$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Filters$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Filters$$Parcelable[] newArray(int i)
        {
            return new Filters$$Parcelable[i];
        }

    }
;
    private Filters filters$$0;

    public Filters$$Parcelable(Filters filters1)
    {
        filters$$0 = filters1;
    }

    public static Filters read(Parcel parcel, IdentityCollection identityMap)
    {
        // A known identity returns the Filters instance already built from this parcel.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Filters)identityMap.get(identity);
        }
        // Registering the empty object before reading values lets nested records that point back
        // to it resolve to this instance.
        int i = identityMap.reserve();
        Filters filters1 = new Filters();
        identityMap.put(i, filters1);
        filters1.unity = parcel.readString();
        // -1 means the values array was null. For example, 3 means three FilterElem records
        // follow, each carrying its own options.
        int j = parcel.readInt();
        FilterElem afilterelem[];
        if (j < 0)
        {
            afilterelem = null;
        } else
        {
            afilterelem = new FilterElem[j];
            for (int k = 0; k < j; k++)
                afilterelem[k] = FilterElem$$Parcelable.read(parcel, identityMap);

        }
        filters1.values = afilterelem;
        filters1.label = parcel.readString();
        boolean flag;
        // Only 1 becomes true.
        if (parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        filters1.dropdown = flag;
        identityMap.put(identity, filters1);
        return filters1;
    }

    public static void write(Filters filters1, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // An instance written earlier in this parcel is emitted as its identity int only.
        int j = identityMap.getKey(filters1);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        // The same identityMap is passed down, so an element or option that appears twice in the
        // tree is written in full once and then as its identity.
        parcel.writeInt(identityMap.put(filters1));
        parcel.writeString(filters1.unity);
        if (filters1.values == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(filters1.values.length);
            FilterElem afilterelem[] = filters1.values;
            int k = afilterelem.length;
            for (int l = 0; l < k; l++)
                FilterElem$$Parcelable.write(afilterelem[l], parcel, i, identityMap);

        }
        parcel.writeString(filters1.label);
        int k1;
        if (filters1.dropdown)
            k1 = 1;
        else
            k1 = 0;
        parcel.writeInt(k1);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Filters getParcel()
    {
        return filters$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(filters$$0, parcel, i, new IdentityCollection());
    }

}
