/*
 * Copies the five double settings of a ConfigEvqEntity into a Parcel and back, keyed by a Parceler
 * IdentityCollection so the same instance is written once and restored as one object.
 * InstallationDataEntity's writer calls the static write directly with its shared map.
 * writeToParcel and CREATOR start a fresh map when this wrapper is used on its own. A first
 * occurrence is an int identity followed by vnominal, interrupt, vdtdt, dip and swell as doubles,
 * 4 + 5 × 8 = 44 bytes.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationDataEntity$ConfigEvqEntity$$Parcelable
    implements Parcelable, ParcelWrapper<InstallationDataEntity.ConfigEvqEntity> {
  private InstallationDataEntity.ConfigEvqEntity configEvqEntity$$0;

  public InstallationDataEntity$ConfigEvqEntity$$Parcelable(InstallationDataEntity.ConfigEvqEntity configEvqEntity$$2) {
    configEvqEntity$$0 = configEvqEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(configEvqEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(InstallationDataEntity.ConfigEvqEntity configEvqEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(configEvqEntity$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put registers the object and returns its new key. That key is written first so the reader
      // can tell a new object from a back-reference.
      parcel$$1.writeInt(identityMap$$1.put(configEvqEntity$$1));
      parcel$$1.writeDouble(configEvqEntity$$1.vnominal);
      parcel$$1.writeDouble(configEvqEntity$$1.interrupt);
      parcel$$1.writeDouble(configEvqEntity$$1.vdtdt);
      parcel$$1.writeDouble(configEvqEntity$$1.dip);
      parcel$$1.writeDouble(configEvqEntity$$1.swell);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public InstallationDataEntity.ConfigEvqEntity getParcel() {
    return configEvqEntity$$0;
  }

  public static final Parcelable.Creator<InstallationDataEntity$ConfigEvqEntity$$Parcelable> CREATOR = new Parcelable.Creator<InstallationDataEntity$ConfigEvqEntity$$Parcelable>() {
    @Override
    public InstallationDataEntity$ConfigEvqEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new InstallationDataEntity$ConfigEvqEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public InstallationDataEntity$ConfigEvqEntity$$Parcelable[] newArray(int size) {
      return new InstallationDataEntity$ConfigEvqEntity$$Parcelable[size];
    }
  };

  public static InstallationDataEntity.ConfigEvqEntity read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InstallationDataEntity.ConfigEvqEntity) identityMap$$2.get(identity$$2);
    }
    // The new object is stored under a reserved key before its fields are read. A lookup that
    // finds an identity still only reserved throws the loop exception above instead of returning a
    // half-built object.
    int key$$10 = identityMap$$2.reserve();
    InstallationDataEntity.ConfigEvqEntity configEvqEntity$$3 = new InstallationDataEntity.ConfigEvqEntity();
    identityMap$$2.put(key$$10, configEvqEntity$$3);
    // Fields are read in the exact order write emits them. Doubles carry no per-field tag, so any
    // mismatch silently shifts values into the wrong fields.
    configEvqEntity$$3.vnominal = parcel$$3.readDouble();
    configEvqEntity$$3.interrupt = parcel$$3.readDouble();
    configEvqEntity$$3.vdtdt = parcel$$3.readDouble();
    configEvqEntity$$3.dip = parcel$$3.readDouble();
    configEvqEntity$$3.swell = parcel$$3.readDouble();
    identityMap$$2.put(identity$$2, configEvqEntity$$3);
    return configEvqEntity$$3;
  }
}
