/*
 * Lets a PostMeasureConfigJson travel in an Android Parcel through Parceler. The wrapper holds one
 * instance: writeToParcel hands it to the static write, and CREATOR.createFromParcel rebuilds it
 * through the static read. Both sides pass along an IdentityCollection that numbers instances, so
 * an object already seen is written as its key alone and read back as the same object. read must
 * consume values in exactly the order write emits them: the identity key, the map size or -1, then
 * for each entry its key string, a null marker and the int value.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostMeasureConfigJson$$Parcelable
    implements Parcelable, ParcelWrapper<PostMeasureConfigJson>
{

  private PostMeasureConfigJson postMeasureConfigJson$$0;

  public PostMeasureConfigJson$$Parcelable(PostMeasureConfigJson postMeasureConfigJson$$2) {
    postMeasureConfigJson$$0 = postMeasureConfigJson$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(postMeasureConfigJson$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A key other than -1 means this instance was already written in this pass, so only its key goes
   * out and the body is skipped.
   */
  public static void write(PostMeasureConfigJson postMeasureConfigJson$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int $$0 = identity$$0.getKey(postMeasureConfigJson$$1);
    if ($$0 != -1) {
      parcel$$1 .writeInt($$0);
    } else {
      $$0 = identity$$0.put(postMeasureConfigJson$$1);
      parcel$$1 .writeInt($$0);
      // A null map is written as size -1, which read turns back into a null field rather than an
      // empty map.
      if (postMeasureConfigJson$$1.measure == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(postMeasureConfigJson$$1.measure.size());
        for (java.util.Map.Entry<String, Integer> MeasureConfigJson$$4 : postMeasureConfigJson$$1.measure.entrySet()) {
          parcel$$1 .writeString(MeasureConfigJson$$4 .getKey());
          // writeInt cannot carry null, so each Integer value is preceded by a marker: -1 for null
          // or 1 for present. An entry {"a"=5} is written as "a", 1, 5.
          if (MeasureConfigJson$$4 .getValue() == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(MeasureConfigJson$$4 .getValue());
          }
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PostMeasureConfigJson getParcel() {
    return postMeasureConfigJson$$0;
  }

  public final static Creator<PostMeasureConfigJson$$Parcelable > CREATOR = new Creator<PostMeasureConfigJson$$Parcelable >() {


    @Override
    public PostMeasureConfigJson$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new PostMeasureConfigJson$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public PostMeasureConfigJson$$Parcelable [] newArray(int size) {
      return new PostMeasureConfigJson$$Parcelable [size];
    }

  }
  ;

  public static PostMeasureConfigJson read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int $$1 = parcel$$3 .readInt();
    if (identity$$1.containsKey($$1)) {
      if (identity$$1.isReserved($$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((PostMeasureConfigJson) identity$$1.get($$1));
    }
    // The slot is reserved and filled with the new empty instance before any field is read, which
    // keeps key numbering in step with write.
    int $$2 = identity$$1.reserve();
    PostMeasureConfigJson postMeasureConfigJson$$3;
    identity$$1.put($$2, (postMeasureConfigJson$$3 = new PostMeasureConfigJson()));
    LinkedHashMap<String, Integer> set$$0 = null;
    int token$$1 = parcel$$3 .readInt();
    if (token$$1 < 0) {
      set$$0 = null;
    } else {
      // Entries go into a LinkedHashMap in parcel order, so the order write iterated is kept. A
      // size of 0 gives an empty map, not null.
      set$$0 = new LinkedHashMap<String, Integer>(token$$1);
      for (int index$$1 = 0; (index$$1 <token$$1); index$$1 ++) {
        String key$$0 = parcel$$3 .readString();
        Integer value$$0;
        // The first readInt is the null marker. The second is the value itself and is read only
        // when the marker is not negative.
        value$$0 = parcel$$3 .readInt() < 0?null:parcel$$3 .readInt();
        set$$0 .put(key$$0, value$$0);
      }
    }
    postMeasureConfigJson$$3.measure = set$$0;
    // The finished instance is also stored under the key read from the parcel, so later
    // back-references in this pass resolve to it.
    identity$$1.put($$1, postMeasureConfigJson$$3);
    return postMeasureConfigJson$$3;
  }

}
