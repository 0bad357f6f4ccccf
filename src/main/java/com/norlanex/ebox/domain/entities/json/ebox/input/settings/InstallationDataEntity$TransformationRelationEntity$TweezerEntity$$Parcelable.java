/*
 * Writes a TweezerEntity to a Parcel as an identity int followed by its phase, leak and neutral
 * sub-objects, and reads it back in that order, all through one shared Parceler
 * IdentityCollection. The TransformationRelation writer and reader call these static methods in
 * the middle of their own field lists. writeToParcel and CREATOR start a fresh map for standalone
 * use. The three children reuse the TweezerValue, TweezerTransducerValue and Scale writers with
 * the same map. A value object shared by two children is therefore written once and restored as
 * one instance.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationDataEntity$TransformationRelationEntity$TweezerEntity$$Parcelable
    implements Parcelable, ParcelWrapper<InstallationDataEntity.TransformationRelationEntity.TweezerEntity> {
  private InstallationDataEntity.TransformationRelationEntity.TweezerEntity tweezerEntity$$0;

  public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$$Parcelable(InstallationDataEntity.TransformationRelationEntity.TweezerEntity tweezerEntity$$2) {
    tweezerEntity$$0 = tweezerEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(tweezerEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(InstallationDataEntity.TransformationRelationEntity.TweezerEntity tweezerEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(tweezerEntity$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(tweezerEntity$$1));
      // The child order phase, leak, neutral is part of the format, and the read method assigns
      // the children in the same order.
      InstallationDataEntity$TransformationRelationEntity$TweezerEntity$PhaseEntity$$Parcelable.write(tweezerEntity$$1.phase, parcel$$1, flags, identityMap$$1);
      InstallationDataEntity$TransformationRelationEntity$TweezerEntity$LeakEntity$$Parcelable.write(tweezerEntity$$1.leak, parcel$$1, flags, identityMap$$1);
      InstallationDataEntity$TransformationRelationEntity$TweezerEntity$NeutralEntity$$Parcelable.write(tweezerEntity$$1.neutral, parcel$$1, flags, identityMap$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public InstallationDataEntity.TransformationRelationEntity.TweezerEntity getParcel() {
    return tweezerEntity$$0;
  }

  public static final Parcelable.Creator<InstallationDataEntity$TransformationRelationEntity$TweezerEntity$$Parcelable> CREATOR = new Parcelable.Creator<InstallationDataEntity$TransformationRelationEntity$TweezerEntity$$Parcelable>() {
    @Override
    public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new InstallationDataEntity$TransformationRelationEntity$TweezerEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$$Parcelable[] newArray(int size) {
      return new InstallationDataEntity$TransformationRelationEntity$TweezerEntity$$Parcelable[size];
    }
  };

  public static InstallationDataEntity.TransformationRelationEntity.TweezerEntity read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    // A known identity returns the object already built. If that identity is still only reserved,
    // the read stops with an exception rather than return an unfinished instance.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InstallationDataEntity.TransformationRelationEntity.TweezerEntity) identityMap$$2.get(identity$$2);
    }
    int key$$10 = identityMap$$2.reserve();
    InstallationDataEntity.TransformationRelationEntity.TweezerEntity tweezerEntity$$3 = new InstallationDataEntity.TransformationRelationEntity.TweezerEntity();
    identityMap$$2.put(key$$10, tweezerEntity$$3);
    // Each child reader pulls its own identity int first. A child written as a back-reference
    // therefore costs 4 bytes here instead of its full contents.
    tweezerEntity$$3.phase = InstallationDataEntity$TransformationRelationEntity$TweezerEntity$PhaseEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    tweezerEntity$$3.leak = InstallationDataEntity$TransformationRelationEntity$TweezerEntity$LeakEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    tweezerEntity$$3.neutral = InstallationDataEntity$TransformationRelationEntity$TweezerEntity$NeutralEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    // Final registration under the parcel identity, so a later back-reference to this tweezer
    // resolves to this instance.
    identityMap$$2.put(identity$$2, tweezerEntity$$3);
    return tweezerEntity$$3;
  }
}
