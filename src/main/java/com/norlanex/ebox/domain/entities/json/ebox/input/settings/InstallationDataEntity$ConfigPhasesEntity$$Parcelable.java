/*
 * Copies the six string fields of a ConfigPhasesEntity into a Parcel and back. A Parceler
 * IdentityCollection decides whether an instance is written in full or only as its identity int.
 * InstallationDataEntity's writer and reader call the static write and read with their shared map,
 * while writeToParcel and CREATOR each start a fresh map for standalone use. The read side must
 * consume i1, i2, i3, v1, v2 and v3 in the order written.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationDataEntity$ConfigPhasesEntity$$Parcelable
    implements Parcelable, ParcelWrapper<InstallationDataEntity.ConfigPhasesEntity> {
  private InstallationDataEntity.ConfigPhasesEntity configPhasesEntity$$0;

  public InstallationDataEntity$ConfigPhasesEntity$$Parcelable(InstallationDataEntity.ConfigPhasesEntity configPhasesEntity$$2) {
    configPhasesEntity$$0 = configPhasesEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(configPhasesEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(InstallationDataEntity.ConfigPhasesEntity configPhasesEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(configPhasesEntity$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(configPhasesEntity$$1));
      // Parcel.writeString accepts null and readString gives null back, so unset strings survive
      // the round trip. The size of an entry varies with the string contents.
      parcel$$1.writeString(configPhasesEntity$$1.i1);
      parcel$$1.writeString(configPhasesEntity$$1.i2);
      parcel$$1.writeString(configPhasesEntity$$1.i3);
      parcel$$1.writeString(configPhasesEntity$$1.v1);
      parcel$$1.writeString(configPhasesEntity$$1.v2);
      parcel$$1.writeString(configPhasesEntity$$1.v3);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public InstallationDataEntity.ConfigPhasesEntity getParcel() {
    return configPhasesEntity$$0;
  }

  public static final Parcelable.Creator<InstallationDataEntity$ConfigPhasesEntity$$Parcelable> CREATOR = new Parcelable.Creator<InstallationDataEntity$ConfigPhasesEntity$$Parcelable>() {
    @Override
    public InstallationDataEntity$ConfigPhasesEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new InstallationDataEntity$ConfigPhasesEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public InstallationDataEntity$ConfigPhasesEntity$$Parcelable[] newArray(int size) {
      return new InstallationDataEntity$ConfigPhasesEntity$$Parcelable[size];
    }
  };

  public static InstallationDataEntity.ConfigPhasesEntity read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    // A known identity is either a finished object, which is returned as is, or one still only
    // reserved. A reserved one means a reference back into an object under construction, and the
    // read stops with an exception.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InstallationDataEntity.ConfigPhasesEntity) identityMap$$2.get(identity$$2);
    }
    int key$$10 = identityMap$$2.reserve();
    InstallationDataEntity.ConfigPhasesEntity configPhasesEntity$$3 = new InstallationDataEntity.ConfigPhasesEntity();
    // Storing the fresh object right after reserve lets any later reference to it in this read
    // resolve to this same instance.
    identityMap$$2.put(key$$10, configPhasesEntity$$3);
    configPhasesEntity$$3.i1 = parcel$$3.readString();
    configPhasesEntity$$3.i2 = parcel$$3.readString();
    configPhasesEntity$$3.i3 = parcel$$3.readString();
    configPhasesEntity$$3.v1 = parcel$$3.readString();
    configPhasesEntity$$3.v2 = parcel$$3.readString();
    configPhasesEntity$$3.v3 = parcel$$3.readString();
    identityMap$$2.put(identity$$2, configPhasesEntity$$3);
    return configPhasesEntity$$3;
  }
}
