package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;

/**
 * Parcel layout is the leading int, then isEditable as 1 or 0, then value as a string. read
 * consumes the fields in this same order.
 */
public class TweezerTransducerValueEntity$$Parcelable
    implements Parcelable, b_2<TweezerTransducerValueEntity>
{

  private TweezerTransducerValueEntity tweezerTransducerValueEntity$$0;

  public TweezerTransducerValueEntity$$Parcelable(TweezerTransducerValueEntity tweezerTransducerValueEntity$$2) {
    tweezerTransducerValueEntity$$0 = tweezerTransducerValueEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(tweezerTransducerValueEntity$$0, parcel$$0, flags, new a_2());
  }

  /**
   * When identity$$0 returns something other than -1, only that int is written and the fields are
   * skipped.
   */
  public static void write(TweezerTransducerValueEntity tweezerTransducerValueEntity$$1, Parcel parcel$$1, int flags, a_2 identity$$0) {
    int $$0 = identity$$0.c(tweezerTransducerValueEntity$$1);
    if ($$0 != -1) {
      parcel$$1 .writeInt($$0);
    } else {
      $$0 = identity$$0.e(tweezerTransducerValueEntity$$1);
      parcel$$1 .writeInt($$0);
      parcel$$1 .writeInt(tweezerTransducerValueEntity$$1.isEditable ? 1 : 0);
      // Parcel.writeString accepts null, and readString gives null back for it.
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
      return new TweezerTransducerValueEntity$$Parcelable(read(parcel$$2, new a_2()));
    }

    @Override
    public TweezerTransducerValueEntity$$Parcelable [] newArray(int size) {
      return new TweezerTransducerValueEntity$$Parcelable [size];
    }

  }
  ;

  public static TweezerTransducerValueEntity read(Parcel parcel$$3, a_2 identity$$1) {
    int $$1 = parcel$$3 .readInt();
    // A leading int that identity$$1 recognises is returned without reading fields, matching the
    // short branch of write.
    if (identity$$1.a($$1)) {
      if (identity$$1.d($$1)) {
        throw new c_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((TweezerTransducerValueEntity) identity$$1.b($$1));
    }
    int $$2 = identity$$1.g();
    TweezerTransducerValueEntity tweezerTransducerValueEntity$$3;
    identity$$1.f($$2, (tweezerTransducerValueEntity$$3 = new TweezerTransducerValueEntity()));
    // Only 1 reads back as true.
    tweezerTransducerValueEntity$$3.isEditable = (parcel$$3 .readInt() == 1);
    tweezerTransducerValueEntity$$3.value = parcel$$3 .readString();
    identity$$1.f($$1, tweezerTransducerValueEntity$$3);
    return tweezerTransducerValueEntity$$3;
  }

}
