package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;

/**
 * Parcel wrapper for InstallationDataEntity. After the int identity, the nested objects go in the
 * fixed order configEvq, transformationRelation, configPhases. A parcel is positional, so
 * reordering one side alone shifts every later value.
 */
public class InstallationDataEntity$$Parcelable
    implements Parcelable, b_2<InstallationDataEntity> {
  private InstallationDataEntity installationDataEntity$$0;

  public InstallationDataEntity$$Parcelable(InstallationDataEntity installationDataEntity$$2) {
    installationDataEntity$$0 = installationDataEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new a_2 is created for each top-level write, and the nested writes below share it.
    write(installationDataEntity$$0, parcel$$0, flags, new a_2());
  }

  public static void write(InstallationDataEntity installationDataEntity$$1, Parcel parcel$$1, int flags, a_2 identityMap$$1) {
    int identity$$1 = identityMap$$1.c(installationDataEntity$$1);
    // When c returns anything other than -1, only that int is written and no fields follow. The
    // branch in read that skips field reads mirrors this path.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.e(installationDataEntity$$1));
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
      return new InstallationDataEntity$$Parcelable(read(parcel$$2, new a_2()));
    }

    @Override
    public InstallationDataEntity$$Parcelable[] newArray(int size) {
      return new InstallationDataEntity$$Parcelable[size];
    }
  };

  public static InstallationDataEntity read(Parcel parcel$$3, a_2 identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.a(identity$$2)) {
      if (identityMap$$2.d(identity$$2)) {
        throw new c_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InstallationDataEntity) identityMap$$2.b(identity$$2);
    }
    int key$$10 = identityMap$$2.g();
    InstallationDataEntity installationDataEntity$$3 = new InstallationDataEntity();
    // The empty instance goes into identityMap under key$$10 before any nested read runs, and
    // again under identity$$2 once it is filled.
    identityMap$$2.f(key$$10, installationDataEntity$$3);
    installationDataEntity$$3.configEvq = InstallationDataEntity$ConfigEvqEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    installationDataEntity$$3.transformationRelation = InstallationDataEntity$TransformationRelationEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    installationDataEntity$$3.configPhases = InstallationDataEntity$ConfigPhasesEntity$$Parcelable.read(parcel$$3, identityMap$$2);
    identityMap$$2.f(identity$$2, installationDataEntity$$3);
    return installationDataEntity$$3;
  }
}
