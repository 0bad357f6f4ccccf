/*
 * Parcels a PhaseEntity as an identity int followed by iprimary, itransducer, isecondary and
 * iscale. Each is passed to the writer and reader for its type with one shared Parceler
 * IdentityCollection. The tweezer writer and reader call these static methods first among the
 * three tweezer children. writeToParcel and CREATOR are standalone entry points that each begin
 * with an empty map.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationDataEntity$TransformationRelationEntity$TweezerEntity$PhaseEntity$$Parcelable
    implements Parcelable, ParcelWrapper<InstallationDataEntity.TransformationRelationEntity.TweezerEntity.PhaseEntity> {
  private InstallationDataEntity.TransformationRelationEntity.TweezerEntity.PhaseEntity phaseEntity$$0;

  public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$PhaseEntity$$Parcelable(InstallationDataEntity.TransformationRelationEntity.TweezerEntity.PhaseEntity phaseEntity$$2) {
    phaseEntity$$0 = phaseEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(phaseEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(InstallationDataEntity.TransformationRelationEntity.TweezerEntity.PhaseEntity phaseEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(phaseEntity$$1);
    // The object was already written through this map, so only the identity goes out. The reader
    // answers it with the instance it built earlier.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(phaseEntity$$1));
      // Phase order is primary, transducer, secondary, scale. Leak and neutral write the same
      // kinds of values in other orders, so each reader must be checked against its own writer.
      TweezerValueEntity$$Parcelable.write(phaseEntity$$1.iprimary, parcel$$1, flags, identityMap$$1);
      TweezerTransducerValueEntity$$Parcelable.write(phaseEntity$$1.itransducer, parcel$$1, flags, identityMap$$1);
      TweezerValueEntity$$Parcelable.write(phaseEntity$$1.isecondary, parcel$$1, flags, identityMap$$1);
      ScaleEntity$$Parcelable.write(phaseEntity$$1.iscale, parcel$$1, flags, identityMap$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public InstallationDataEntity.TransformationRelationEntity.TweezerEntity.PhaseEntity getParcel() {
    return phaseEntity$$0;
  }

  public static final Parcelable.Creator<InstallationDataEntity$TransformationRelationEntity$TweezerEntity$PhaseEntity$$Parcelable> CREATOR = new Parcelable.Creator<InstallationDataEntity$TransformationRelationEntity$TweezerEntity$PhaseEntity$$Parcelable>() {
    @Override
    public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$PhaseEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new InstallationDataEntity$TransformationRelationEntity$TweezerEntity$PhaseEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$PhaseEntity$$Parcelable[] newArray(int size) {
      return new InstallationDataEntity$TransformationRelationEntity$TweezerEntity$PhaseEntity$$Parcelable[size];
    }
  };

  public static InstallationDataEntity.TransformationRelationEntity.TweezerEntity.PhaseEntity read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    // containsKey on the parcel identity separates a back-reference from a first occurrence.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InstallationDataEntity.TransformationRelationEntity.TweezerEntity.PhaseEntity) identityMap$$2.get(identity$$2);
    }
    // The new object is reserved and stored before any child is read, so a later reference to this
    // identity in the same pass returns this instance.
    int key$$10 = identityMap$$2.reserve();
    InstallationDataEntity.TransformationRelationEntity.TweezerEntity.PhaseEntity phaseEntity$$3 = new InstallationDataEntity.TransformationRelationEntity.TweezerEntity.PhaseEntity();
    identityMap$$2.put(key$$10, phaseEntity$$3);
    // iprimary and isecondary share one reader, so only their position tells them apart.
    phaseEntity$$3.iprimary = TweezerValueEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    phaseEntity$$3.itransducer = TweezerTransducerValueEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    phaseEntity$$3.isecondary = TweezerValueEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    phaseEntity$$3.iscale = ScaleEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    // Stores the finished object under the identity read at the start.
    identityMap$$2.put(identity$$2, phaseEntity$$3);
    return phaseEntity$$3;
  }
}
