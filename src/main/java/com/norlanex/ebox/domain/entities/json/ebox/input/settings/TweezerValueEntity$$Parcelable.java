/*
 * Lets a TweezerValueEntity cross an Android Parcel via Parceler. write emits the identity key,
 * then isEditable as 1 or 0, then the int value, and read consumes them in that order. An
 * IdentityCollection per pass writes a repeated instance as its key only and hands back the same
 * object when reading.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TweezerValueEntity$$Parcelable
    implements Parcelable, ParcelWrapper<TweezerValueEntity>
{

  private TweezerValueEntity tweezerValueEntity$$0;

  public TweezerValueEntity$$Parcelable(TweezerValueEntity tweezerValueEntity$$2) {
    tweezerValueEntity$$0 = tweezerValueEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(tweezerValueEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(TweezerValueEntity tweezerValueEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int $$0 = identity$$0.getKey(tweezerValueEntity$$1);
    if ($$0 != -1) {
      parcel$$1 .writeInt($$0);
    } else {
      $$0 = identity$$0.put(tweezerValueEntity$$1);
      parcel$$1 .writeInt($$0);
      parcel$$1 .writeInt(tweezerValueEntity$$1.isEditable ? 1 : 0);
      // value is a primitive int, so unlike the boxed map values in the other wrappers, no null
      // marker precedes it.
      parcel$$1 .writeInt(tweezerValueEntity$$1.value);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TweezerValueEntity getParcel() {
    return tweezerValueEntity$$0;
  }

  public final static Creator<TweezerValueEntity$$Parcelable > CREATOR = new Creator<TweezerValueEntity$$Parcelable >() {


    @Override
    public TweezerValueEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new TweezerValueEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public TweezerValueEntity$$Parcelable [] newArray(int size) {
      return new TweezerValueEntity$$Parcelable [size];
    }

  }
  ;

  public static TweezerValueEntity read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int $$1 = parcel$$3 .readInt();
    // A key that is already present returns the stored instance. If that key is only reserved, the
    // object is still being built, so the reader throws.
    if (identity$$1.containsKey($$1)) {
      if (identity$$1.isReserved($$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((TweezerValueEntity) identity$$1.get($$1));
    }
    int $$2 = identity$$1.reserve();
    TweezerValueEntity tweezerValueEntity$$3;
    identity$$1.put($$2, (tweezerValueEntity$$3 = new TweezerValueEntity()));
    // Only 1 reads as true, matching the 1 or 0 that write emits.
    tweezerValueEntity$$3.isEditable = (parcel$$3 .readInt() == 1);
    tweezerValueEntity$$3.value = parcel$$3 .readInt();
    identity$$1.put($$1, tweezerValueEntity$$3);
    return tweezerValueEntity$$3;
  }

}
