/*
 * Parcels a LeakEntity by writing an identity int followed by its four value objects,
 * iktransducer, iksecondary, ikprimary and ikscale, each through the writer for its own type. It
 * rebuilds the entity with the matching reader calls. One Parceler IdentityCollection passes
 * through every call. If the same value instance fills two fields, it is written in full once and
 * the second field gets only its identity, which read turns back into the same object. The tweezer
 * writer and reader use the static methods. writeToParcel and CREATOR start a new map for
 * standalone use.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationDataEntity$TransformationRelationEntity$TweezerEntity$LeakEntity$$Parcelable
    implements Parcelable, ParcelWrapper<InstallationDataEntity.TransformationRelationEntity.TweezerEntity.LeakEntity> {
  private InstallationDataEntity.TransformationRelationEntity.TweezerEntity.LeakEntity leakEntity$$0;

  public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$LeakEntity$$Parcelable(InstallationDataEntity.TransformationRelationEntity.TweezerEntity.LeakEntity leakEntity$$2) {
    leakEntity$$0 = leakEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(leakEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(InstallationDataEntity.TransformationRelationEntity.TweezerEntity.LeakEntity leakEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(leakEntity$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(leakEntity$$1));
      // The order here is transducer, secondary, primary, scale, which differs from the field
      // declaration order, and read follows this list. The phase and neutral writers each use
      // their own different order.
      TweezerTransducerValueEntity$$Parcelable.write(leakEntity$$1.iktransducer, parcel$$1, flags, identityMap$$1);
      // iksecondary and ikprimary share one writer type. Swapping them would pass type checks and
      // only show up as exchanged values.
      TweezerValueEntity$$Parcelable.write(leakEntity$$1.iksecondary, parcel$$1, flags, identityMap$$1);
      TweezerValueEntity$$Parcelable.write(leakEntity$$1.ikprimary, parcel$$1, flags, identityMap$$1);
      ScaleEntity$$Parcelable.write(leakEntity$$1.ikscale, parcel$$1, flags, identityMap$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public InstallationDataEntity.TransformationRelationEntity.TweezerEntity.LeakEntity getParcel() {
    return leakEntity$$0;
  }

  public static final Parcelable.Creator<InstallationDataEntity$TransformationRelationEntity$TweezerEntity$LeakEntity$$Parcelable> CREATOR = new Parcelable.Creator<InstallationDataEntity$TransformationRelationEntity$TweezerEntity$LeakEntity$$Parcelable>() {
    @Override
    public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$LeakEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new InstallationDataEntity$TransformationRelationEntity$TweezerEntity$LeakEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$LeakEntity$$Parcelable[] newArray(int size) {
      return new InstallationDataEntity$TransformationRelationEntity$TweezerEntity$LeakEntity$$Parcelable[size];
    }
  };

  public static InstallationDataEntity.TransformationRelationEntity.TweezerEntity.LeakEntity read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InstallationDataEntity.TransformationRelationEntity.TweezerEntity.LeakEntity) identityMap$$2.get(identity$$2);
    }
    // The object is reserved and stored before its children are read, so a later reference to this
    // identity in the same read resolves to it.
    int key$$10 = identityMap$$2.reserve();
    InstallationDataEntity.TransformationRelationEntity.TweezerEntity.LeakEntity leakEntity$$3 = new InstallationDataEntity.TransformationRelationEntity.TweezerEntity.LeakEntity();
    identityMap$$2.put(key$$10, leakEntity$$3);
    leakEntity$$3.iktransducer = TweezerTransducerValueEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    leakEntity$$3.iksecondary = TweezerValueEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    leakEntity$$3.ikprimary = TweezerValueEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    leakEntity$$3.ikscale = ScaleEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    // Registers the completed object under the identity read from the parcel.
    identityMap$$2.put(identity$$2, leakEntity$$3);
    return leakEntity$$3;
  }
}
