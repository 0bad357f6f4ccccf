/*
 * Moves a TweezerTransducerValueEntity through an Android Parcel using Parceler. writeToParcel
 * passes the wrapped instance to the static write, and CREATOR passes a fresh IdentityCollection
 * to the static read. The stream holds the identity key, then the edit flag as 1 or 0, then the
 * value string, and read takes them back in that order. A repeated instance within one pass is
 * written only as its key and read back as the same object.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TweezerTransducerValueEntity$$Parcelable
    implements Parcelable, ParcelWrapper<TweezerTransducerValueEntity>
{

  private TweezerTransducerValueEntity tweezerTransducerValueEntity$$0;

  public TweezerTransducerValueEntity$$Parcelable(TweezerTransducerValueEntity tweezerTransducerValueEntity$$2) {
    tweezerTransducerValueEntity$$0 = tweezerTransducerValueEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(tweezerTransducerValueEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(TweezerTransducerValueEntity tweezerTransducerValueEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int $$0 = identity$$0.getKey(tweezerTransducerValueEntity$$1);
    // -1 from getKey means the instance has not been written yet. Any other key is written alone,
    // so read can return the instance it already built.
    if ($$0 != -1) {
      parcel$$1 .writeInt($$0);
    } else {
      $$0 = identity$$0.put(tweezerTransducerValueEntity$$1);
      parcel$$1 .writeInt($$0);
      parcel$$1 .writeInt(tweezerTransducerValueEntity$$1.isEditable ? 1 : 0);
      // Parcel.writeString accepts null, so a null value survives the round trip without a
      // separate marker.
      parcel$$1 .writeString(tweezerTransducerValueEntity$$1.value);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TweezerTransducerValueEntity getParcel() {
    return tweezerTransducerValueEntity$$0;
  }

  public final static Creator<TweezerTransducerValueEntity$$Parcelable > CREATOR = new Creator<TweezerTransducerValueEntity$$Parcelable >() {


    @Override
    public TweezerTransducerValueEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new TweezerTransducerValueEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public TweezerTransducerValueEntity$$Parcelable [] newArray(int size) {
      return new TweezerTransducerValueEntity$$Parcelable [size];
    }

  }
  ;

  public static TweezerTransducerValueEntity read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int $$1 = parcel$$3 .readInt();
    if (identity$$1.containsKey($$1)) {
      // A key that is still only reserved belongs to an object whose fields are still being read,
      // so returning it would expose an unfinished instance. The reader throws instead.
      if (identity$$1.isReserved($$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((TweezerTransducerValueEntity) identity$$1.get($$1));
    }
    // The slot is reserved and filled with the empty instance before its fields are read, so keys
    // line up with the order in which write assigned them.
    int $$2 = identity$$1.reserve();
    TweezerTransducerValueEntity tweezerTransducerValueEntity$$3;
    identity$$1.put($$2, (tweezerTransducerValueEntity$$3 = new TweezerTransducerValueEntity()));
    tweezerTransducerValueEntity$$3.isEditable = (parcel$$3 .readInt() == 1);
    tweezerTransducerValueEntity$$3.value = parcel$$3 .readString();
    identity$$1.put($$1, tweezerTransducerValueEntity$$3);
    return tweezerTransducerValueEntity$$3;
  }

}
