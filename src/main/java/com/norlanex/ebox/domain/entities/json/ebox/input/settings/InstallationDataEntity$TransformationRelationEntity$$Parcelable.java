/*
 * Serializes a TransformationRelationEntity into a Parcel and rebuilds it, tracking instances in a
 * Parceler IdentityCollection. The entity mixes ints, doubles, strings and one nested
 * TweezerEntity. The static write emits an identity int and then sixteen values in a fixed order.
 * The tweezer goes to its own writer with the same map, so its subtree shares identities with the
 * rest of the tree. The static read rebuilds the fields in that same order. writeToParcel and
 * CREATOR are standalone entry points that each start a new map.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationDataEntity$TransformationRelationEntity$$Parcelable
    implements Parcelable, ParcelWrapper<InstallationDataEntity.TransformationRelationEntity> {
  private InstallationDataEntity.TransformationRelationEntity transformationRelationEntity$$0;

  public InstallationDataEntity$TransformationRelationEntity$$Parcelable(InstallationDataEntity.TransformationRelationEntity transformationRelationEntity$$2) {
    transformationRelationEntity$$0 = transformationRelationEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(transformationRelationEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(InstallationDataEntity.TransformationRelationEntity transformationRelationEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(transformationRelationEntity$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // Values follow the field declaration order of TransformationRelationEntity. A field added
      // to the class is carried only if it is written here and read at the matching point.
      parcel$$1.writeInt(identityMap$$1.put(transformationRelationEntity$$1));
      parcel$$1.writeDouble(transformationRelationEntity$$1.vsecondary);
      // Each int takes 4 bytes and each double 8, so the type used here must match the reader's
      // call. Writing iprimary as a double while reading it as an int would misalign every later
      // value.
      parcel$$1.writeInt(transformationRelationEntity$$1.iprimary);
      parcel$$1.writeInt(transformationRelationEntity$$1.nscale);
      parcel$$1.writeString(transformationRelationEntity$$1.registryMode);
      parcel$$1.writeInt(transformationRelationEntity$$1.kscale);
      // The tweezer subtree is written inline here, between kscale and isecondary, so the reader
      // must call the tweezer reader at the same position.
      InstallationDataEntity$TransformationRelationEntity$TweezerEntity$$Parcelable.write(transformationRelationEntity$$1.tweezer, parcel$$1, flags, identityMap$$1);
      parcel$$1.writeInt(transformationRelationEntity$$1.isecondary);
      parcel$$1.writeInt(transformationRelationEntity$$1.vprimary);
      parcel$$1.writeInt(transformationRelationEntity$$1.ikprimary);
      parcel$$1.writeInt(transformationRelationEntity$$1.iscale);
      parcel$$1.writeInt(transformationRelationEntity$$1.insecondary);
      parcel$$1.writeDouble(transformationRelationEntity$$1.frequency);
      parcel$$1.writeInt(transformationRelationEntity$$1.inprimary);
      parcel$$1.writeInt(transformationRelationEntity$$1.iksecondary);
      parcel$$1.writeString(transformationRelationEntity$$1.name);
      parcel$$1.writeString(transformationRelationEntity$$1.connection);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public InstallationDataEntity.TransformationRelationEntity getParcel() {
    return transformationRelationEntity$$0;
  }

  public static final Parcelable.Creator<InstallationDataEntity$TransformationRelationEntity$$Parcelable> CREATOR = new Parcelable.Creator<InstallationDataEntity$TransformationRelationEntity$$Parcelable>() {
    @Override
    public InstallationDataEntity$TransformationRelationEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new InstallationDataEntity$TransformationRelationEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public InstallationDataEntity$TransformationRelationEntity$$Parcelable[] newArray(int size) {
      return new InstallationDataEntity$TransformationRelationEntity$$Parcelable[size];
    }
  };

  public static InstallationDataEntity.TransformationRelationEntity read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InstallationDataEntity.TransformationRelationEntity) identityMap$$2.get(identity$$2);
    }
    // Reserving and storing the object before its fields are read lets any later reference to this
    // instance in the same read resolve to it.
    int key$$10 = identityMap$$2.reserve();
    InstallationDataEntity.TransformationRelationEntity transformationRelationEntity$$3 = new InstallationDataEntity.TransformationRelationEntity();
    identityMap$$2.put(key$$10, transformationRelationEntity$$3);
    transformationRelationEntity$$3.vsecondary = parcel$$3.readDouble();
    transformationRelationEntity$$3.iprimary = parcel$$3.readInt();
    transformationRelationEntity$$3.nscale = parcel$$3.readInt();
    transformationRelationEntity$$3.registryMode = parcel$$3.readString();
    transformationRelationEntity$$3.kscale = parcel$$3.readInt();
    // Reads the nested tweezer with the shared map. An identity the map has already seen comes
    // back as the existing instance rather than as a copy.
    transformationRelationEntity$$3.tweezer = InstallationDataEntity$TransformationRelationEntity$TweezerEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    transformationRelationEntity$$3.isecondary = parcel$$3.readInt();
    transformationRelationEntity$$3.vprimary = parcel$$3.readInt();
    transformationRelationEntity$$3.ikprimary = parcel$$3.readInt();
    transformationRelationEntity$$3.iscale = parcel$$3.readInt();
    transformationRelationEntity$$3.insecondary = parcel$$3.readInt();
    transformationRelationEntity$$3.frequency = parcel$$3.readDouble();
    transformationRelationEntity$$3.inprimary = parcel$$3.readInt();
    transformationRelationEntity$$3.iksecondary = parcel$$3.readInt();
    transformationRelationEntity$$3.name = parcel$$3.readString();
    transformationRelationEntity$$3.connection = parcel$$3.readString();
    // Stores the finished object under the identity taken from the parcel, which is the key that
    // later back-references carry.
    identityMap$$2.put(identity$$2, transformationRelationEntity$$3);
    return transformationRelationEntity$$3;
  }
}
