/*
 * Writes an InstallationDataEntity and its three nested configuration objects into an Android
 * Parcel and rebuilds them, using Parceler's IdentityCollection so each object instance is
 * recorded only once. The wrapper holds one entity. writeToParcel starts a fresh identity map and
 * calls the static write, which emits an identity int and then hands off to the ConfigEvq,
 * TransformationRelation and ConfigPhases writers, in that order. CREATOR.createFromParcel runs
 * the same path in reverse through the static read, which must consume the same sequence. The
 * static write and read take the map as a parameter, so one map is passed down through the whole
 * tree.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationDataEntity$$Parcelable
    implements Parcelable, ParcelWrapper<InstallationDataEntity> {
  /**
   * The wrapped entity. The constructor sets it once, and getParcel returns it unchanged.
   */
  private InstallationDataEntity installationDataEntity$$0;

  public InstallationDataEntity$$Parcelable(InstallationDataEntity installationDataEntity$$2) {
    installationDataEntity$$0 = installationDataEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection is created for each top-level write, and the nested writes below share it.
    write(installationDataEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(InstallationDataEntity installationDataEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // getKey yields -1 when this object has not yet been written through this map. Any other value
    // means an earlier write in the same pass already emitted it.
    int identity$$1 = identityMap$$1.getKey(installationDataEntity$$1);
    if (identity$$1 != -1) {
      // For a repeat occurrence only the 4-byte identity is written, and read answers it with the
      // instance it has already rebuilt.
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(installationDataEntity$$1));
      // Nested order here is configEvq, transformationRelation, configPhases, and read assigns
      // them in the same order. Swapping either side makes every later value land in the wrong
      // field.
      InstallationDataEntity$ConfigEvqEntity$$Parcelable.write(installationDataEntity$$1.configEvq, parcel$$1, flags, identityMap$$1);
      InstallationDataEntity$TransformationRelationEntity$$Parcelable.write(installationDataEntity$$1.transformationRelation, parcel$$1, flags, identityMap$$1);
      InstallationDataEntity$ConfigPhasesEntity$$Parcelable.write(installationDataEntity$$1.configPhases, parcel$$1, flags, identityMap$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public InstallationDataEntity getParcel() {
    return installationDataEntity$$0;
  }

  public static final Parcelable.Creator<InstallationDataEntity$$Parcelable> CREATOR = new Parcelable.Creator<InstallationDataEntity$$Parcelable>() {
    @Override
    public InstallationDataEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new InstallationDataEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public InstallationDataEntity$$Parcelable[] newArray(int size) {
      return new InstallationDataEntity$$Parcelable[size];
    }
  };

  public static InstallationDataEntity read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InstallationDataEntity) identityMap$$2.get(identity$$2);
    }
    int key$$10 = identityMap$$2.reserve();
    InstallationDataEntity installationDataEntity$$3 = new InstallationDataEntity();
    identityMap$$2.put(key$$10, installationDataEntity$$3);
    installationDataEntity$$3.configEvq = InstallationDataEntity$ConfigEvqEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    installationDataEntity$$3.transformationRelation = InstallationDataEntity$TransformationRelationEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    installationDataEntity$$3.configPhases = InstallationDataEntity$ConfigPhasesEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    identityMap$$2.put(identity$$2, installationDataEntity$$3);
    return installationDataEntity$$3;
  }
}
