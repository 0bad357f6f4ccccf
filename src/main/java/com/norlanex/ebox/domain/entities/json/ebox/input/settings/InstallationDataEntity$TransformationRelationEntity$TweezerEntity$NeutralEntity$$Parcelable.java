/*
 * Parcels a NeutralEntity as an identity int followed by inprimary, inscale, intransducer and
 * insecondary, each written and read by the handler for its type. One Parceler IdentityCollection
 * is shared through all calls. The tweezer writer and reader call the static methods as part of a
 * larger tree. writeToParcel and CREATOR create a fresh map when this wrapper is parceled alone. A
 * first occurrence carries its full contents. A repeat of the same instance in the same map costs
 * only its 4-byte identity and is rebuilt as the same object.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationDataEntity$TransformationRelationEntity$TweezerEntity$NeutralEntity$$Parcelable
    implements Parcelable, ParcelWrapper<InstallationDataEntity.TransformationRelationEntity.TweezerEntity.NeutralEntity> {
  private InstallationDataEntity.TransformationRelationEntity.TweezerEntity.NeutralEntity neutralEntity$$0;

  public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$NeutralEntity$$Parcelable(InstallationDataEntity.TransformationRelationEntity.TweezerEntity.NeutralEntity neutralEntity$$2) {
    neutralEntity$$0 = neutralEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(neutralEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(InstallationDataEntity.TransformationRelationEntity.TweezerEntity.NeutralEntity neutralEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(neutralEntity$$1);
    // A known identity is written alone. The reader finds it already in its map and returns the
    // existing instance without reading any fields.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(neutralEntity$$1));
      // This order, primary, scale, transducer, secondary, belongs to the neutral entry and does
      // not match the phase or leak writers. The read method must follow it exactly.
      TweezerValueEntity$$Parcelable.write(neutralEntity$$1.inprimary, parcel$$1, flags, identityMap$$1);
      ScaleEntity$$Parcelable.write(neutralEntity$$1.inscale, parcel$$1, flags, identityMap$$1);
      TweezerTransducerValueEntity$$Parcelable.write(neutralEntity$$1.intransducer, parcel$$1, flags, identityMap$$1);
      // inprimary and insecondary use the same writer type. Exchanging their positions still
      // compiles and reads without error, but the values come back swapped.
      TweezerValueEntity$$Parcelable.write(neutralEntity$$1.insecondary, parcel$$1, flags, identityMap$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public InstallationDataEntity.TransformationRelationEntity.TweezerEntity.NeutralEntity getParcel() {
    return neutralEntity$$0;
  }

  public static final Parcelable.Creator<InstallationDataEntity$TransformationRelationEntity$TweezerEntity$NeutralEntity$$Parcelable> CREATOR = new Parcelable.Creator<InstallationDataEntity$TransformationRelationEntity$TweezerEntity$NeutralEntity$$Parcelable>() {
    @Override
    public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$NeutralEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new InstallationDataEntity$TransformationRelationEntity$TweezerEntity$NeutralEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public InstallationDataEntity$TransformationRelationEntity$TweezerEntity$NeutralEntity$$Parcelable[] newArray(int size) {
      return new InstallationDataEntity$TransformationRelationEntity$TweezerEntity$NeutralEntity$$Parcelable[size];
    }
  };

  public static InstallationDataEntity.TransformationRelationEntity.TweezerEntity.NeutralEntity read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    // A stored identity that is still only reserved means a reference back to an object being
    // built, so the read throws instead of returning it.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InstallationDataEntity.TransformationRelationEntity.TweezerEntity.NeutralEntity) identityMap$$2.get(identity$$2);
    }
    int key$$10 = identityMap$$2.reserve();
    InstallationDataEntity.TransformationRelationEntity.TweezerEntity.NeutralEntity neutralEntity$$3 = new InstallationDataEntity.TransformationRelationEntity.TweezerEntity.NeutralEntity();
    identityMap$$2.put(key$$10, neutralEntity$$3);
    neutralEntity$$3.inprimary = TweezerValueEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    neutralEntity$$3.inscale = ScaleEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    neutralEntity$$3.intransducer = TweezerTransducerValueEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    neutralEntity$$3.insecondary = TweezerValueEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    // Final entry under the parcel identity, which later back-references use.
    identityMap$$2.put(identity$$2, neutralEntity$$3);
    return neutralEntity$$3;
  }
}
