/*
 * Carries a ScaleEntity through an Android Parcel with Parceler. write emits the identity key, the
 * edit flag, the list of maps and the selected index, and read consumes them in that same order to
 * rebuild the object. An IdentityCollection shared across one pass turns a repeated instance into
 * a bare key. Nulls are kept at each level: a null list or map is written as size -1, and a null
 * Double is preceded by marker -1.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ScaleEntity$$Parcelable
    implements Parcelable, ParcelWrapper<ScaleEntity>
{

  private ScaleEntity scaleEntity$$0;

  public ScaleEntity$$Parcelable(ScaleEntity scaleEntity$$2) {
    scaleEntity$$0 = scaleEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(scaleEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ScaleEntity scaleEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int $$0 = identity$$0.getKey(scaleEntity$$1);
    if ($$0 != -1) {
      parcel$$1 .writeInt($$0);
    } else {
      $$0 = identity$$0.put(scaleEntity$$1);
      parcel$$1 .writeInt($$0);
      // The boolean goes out as 1 or 0, and read treats only 1 as true.
      parcel$$1 .writeInt(scaleEntity$$1.isEditable ? 1 : 0);
      if (scaleEntity$$1.values == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(scaleEntity$$1.values.size());
        // Each list element is a map, written as its size followed by the key, a presence marker
        // and the double for each entry. For example, the list [{"x"=1.5}] is written as 1, 1,
        // "x", 1, 1.5.
        for (java.util.Map<String, Double> Double$$4 : scaleEntity$$1.values) {
          if (Double$$4 == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(Double$$4 .size());
            for (java.util.Map.Entry<String, Double> Map$Entry$$0 : Double$$4 .entrySet()) {
              parcel$$1 .writeString(Map$Entry$$0 .getKey());
              if (Map$Entry$$0 .getValue() == null) {
                parcel$$1 .writeInt(-1);
              } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(Map$Entry$$0 .getValue());
              }
            }
          }
        }
      }
      // selected is written after the whole list, so read can take it only once every map has been
      // consumed.
      parcel$$1 .writeInt(scaleEntity$$1.selected);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ScaleEntity getParcel() {
    return scaleEntity$$0;
  }

  public final static Creator<ScaleEntity$$Parcelable > CREATOR = new Creator<ScaleEntity$$Parcelable >() {


    @Override
    public ScaleEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ScaleEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ScaleEntity$$Parcelable [] newArray(int size) {
      return new ScaleEntity$$Parcelable [size];
    }

  }
  ;

  public static ScaleEntity read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int $$1 = parcel$$3 .readInt();
    // A known key returns the instance built earlier in this read. A key that is still only
    // reserved means the object is referenced while it is being built, so read throws instead of
    // returning an unfinished object.
    if (identity$$1.containsKey($$1)) {
      if (identity$$1.isReserved($$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ScaleEntity) identity$$1.get($$1));
    }
    int $$2 = identity$$1.reserve();
    ScaleEntity scaleEntity$$3;
    identity$$1.put($$2, (scaleEntity$$3 = new ScaleEntity()));
    scaleEntity$$3.isEditable = (parcel$$3 .readInt() == 1);
    java.util.List<java.util.Map<String, Double>> list$$1 = null;
    int token$$1 = parcel$$3 .readInt();
    if (token$$1 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new ArrayList<java.util.Map<String, Double>>(token$$1);
      for (int index$$1 = 0; (index$$1 <token$$1); index$$1 ++) {
        java.util.Map<String, Double> Map$$7 = null;
        int token$$2 = parcel$$3 .readInt();
        if (token$$2 < 0) {
          Map$$7 = null;
        } else {
          // The capacity lets the map hold token$$2 entries without resizing at HashMap's 0.75
          // load factor. Two entries give a capacity of 3, twelve give 17, and counts of 2^30 or
          // more give Integer.MAX_VALUE.
          Map$$7 = new HashMap<String, Double>(token$$2<3?(token$$2+1):token$$2<1073741824?((int) ((float) token$$2/0.75f+1.0f)):2147483647);
          for (int index$$2 = 0; (index$$2 <token$$2); index$$2 ++) {
            String key$$0 = parcel$$3 .readString();
            Double value$$0;
            value$$0 = parcel$$3 .readInt() < 0?null:parcel$$3 .readDouble();
            // read rebuilds each map as a HashMap, so after a round trip key iteration follows
            // HashMap order, not the order that was written.
            Map$$7 .put(key$$0, value$$0);
          }
        }
        list$$1 .add(Map$$7);
      }
    }
    scaleEntity$$3.values = list$$1;
    scaleEntity$$3.selected = parcel$$3 .readInt();
    identity$$1.put($$1, scaleEntity$$3);
    return scaleEntity$$3;
  }

}
