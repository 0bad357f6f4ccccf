package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.a_2;
import org.parceler.b_2;
import org.parceler.c_2;

/**
 * Parcels an InstallationEntity on its own or as the child of InstallationPostJson. Both paths use
 * the same static write and read.
 */
public class InstallationPostJson$InstallationEntity$$Parcelable
        implements Parcelable, b_2<InstallationPostJson.InstallationEntity> {
    private InstallationPostJson.InstallationEntity installationEntity$$0;
    public static final Creator<InstallationPostJson$InstallationEntity$$Parcelable> CREATOR = new Creator<InstallationPostJson$InstallationEntity$$Parcelable>() {
        @Override
        public InstallationPostJson$InstallationEntity$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh a_2 is used only at the top level. Nested reads share the one passed in, so
            // a child seen twice is rebuilt once.
            return new InstallationPostJson$InstallationEntity$$Parcelable(InstallationPostJson$InstallationEntity$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public InstallationPostJson$InstallationEntity$$Parcelable[] newArray(int size) {
            return new InstallationPostJson$InstallationEntity$$Parcelable[size];
        }
    };

    public InstallationPostJson$InstallationEntity$$Parcelable(InstallationPostJson.InstallationEntity installationEntity$$2) {
        this.installationEntity$$0 = installationEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        InstallationPostJson$InstallationEntity$$Parcelable.write(this.installationEntity$$0, parcel, flags, new a_2());
    }

    /**
     * A repeat object costs one int and no fields. A new one writes its int and then its three
     * children, all using the same identity.
     */
    public static void write(InstallationPostJson.InstallationEntity installationEntity$$1, Parcel parcel, int flags, a_2 identity) {
        int identity2 = identity.c(installationEntity$$1);
        if (identity2 != -1) {
            parcel.writeInt(identity2);
            return;
        }
        parcel.writeInt(identity.e(installationEntity$$1));
        // The children go in this fixed order, and read takes them in the same order. Swapping
        // either side misreads every value that follows. Each getter's result is passed as-is,
        // null included, to the child writer.
        InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable.write(installationEntity$$1.getTranformationRelation(), parcel, flags, identity);
        InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable.write(installationEntity$$1.getConfigEvq(), parcel, flags, identity);
        InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable.write(installationEntity$$1.getConfigPhases(), parcel, flags, identity);
    }

    @Override
    public InstallationPostJson.InstallationEntity getParcel() {
        return this.installationEntity$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A known int returns the stored instance without reading the children. That matches write,
     * which emits only the int for a repeat.
     */
    public static InstallationPostJson.InstallationEntity read(Parcel parcel, a_2 identity) {
        int identity2 = parcel.readInt();
        if (identity.a(identity2)) {
            if (identity.d(identity2)) {
                throw new c_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InstallationPostJson.InstallationEntity) identity.b(identity2);
        }
        // Reserve an identity slot while the instance is being built
        int reservation = identity.g();
        InstallationPostJson.InstallationEntity installationEntity = new InstallationPostJson.InstallationEntity();
        identity.f(reservation, installationEntity);
        // This must follow write's order: tranformationRelation, configEvq, configPhases.
        installationEntity.setTranformationRelation(InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable.read(parcel, identity));
        installationEntity.setConfigEvq(InstallationPostJson$InstallationEntity$ConfigEvqEntity$$Parcelable.read(parcel, identity));
        installationEntity.setConfigPhases(InstallationPostJson$InstallationEntity$ConfigPhasesEntity$$Parcelable.read(parcel, identity));
        identity.f(identity2, installationEntity);
        return installationEntity;
    }
}
