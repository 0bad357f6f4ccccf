/*
 * Parcels a TranformationRelationEntity as an identity key followed by fifteen values (eleven
 * ints, one double and three strings) and rebuilds it from the same sequence. It is called from
 * InstallationPostJson$InstallationEntity$$Parcelable with that class's IdentityCollection, and
 * can also stand alone via writeToParcel and CREATOR. The wire order mixes types and does not
 * follow the field declarations. Write and read are the only place that order is defined, and both
 * must change together.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable
		implements Parcelable, ParcelWrapper<InstallationPostJson.InstallationEntity.TranformationRelationEntity> {
	private InstallationPostJson.InstallationEntity.TranformationRelationEntity tranformationRelationEntity$$0;
	public static final Creator<InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable> CREATOR = new Creator<InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable>() {

		@Override
		public InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable createFromParcel(
				Parcel parcel) {
			return new InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable(
					InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable[] newArray(int size) {
			return new InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable[size];
		}
	};

	public InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable(
			InstallationPostJson.InstallationEntity.TranformationRelationEntity tranformationRelationEntity$$2) {
		this.tranformationRelationEntity$$0 = tranformationRelationEntity$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		InstallationPostJson$InstallationEntity$TranformationRelationEntity$$Parcelable.write(
				this.tranformationRelationEntity$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * A known instance is written as its key only; otherwise put assigns a key and all fifteen
	 * values follow.
	 */
	public static void write(InstallationPostJson.InstallationEntity.TranformationRelationEntity tranformationRelationEntity$$1,
             Parcel parcel, int flags, IdentityCollection identity) {
		int identity2 = identity.getKey(tranformationRelationEntity$$1);
		if (identity2 != -1) {
			parcel.writeInt(identity2);
			return;
		}
		parcel.writeInt(identity.put(tranformationRelationEntity$$1));
		// The ints take 4 bytes and the double 8, but the three strings vary in length, so the
		// position of every value after registryMode depends on that string's contents.
		parcel.writeInt(tranformationRelationEntity$$1.getVsecondary());
		parcel.writeInt(tranformationRelationEntity$$1.getIprimary());
		parcel.writeInt(tranformationRelationEntity$$1.getNscale());
		// registryMode is the only string among the leading ints; Parcel.writeString carries null
		// and the reader gets null back.
		parcel.writeString(tranformationRelationEntity$$1.getRegistryMode());
		parcel.writeInt(tranformationRelationEntity$$1.getKscale());
		parcel.writeInt(tranformationRelationEntity$$1.getIsecondary());
		parcel.writeInt(tranformationRelationEntity$$1.getVprimary());
		parcel.writeInt(tranformationRelationEntity$$1.getIkprimary());
		parcel.writeInt(tranformationRelationEntity$$1.getIscale());
		parcel.writeInt(tranformationRelationEntity$$1.getInsecondary());
		// frequency is the one double and must be read with readDouble. Reading it as an int would
		// consume 4 of its 8 bytes and shift every later field.
		parcel.writeDouble(tranformationRelationEntity$$1.getFrequency());
		parcel.writeInt(tranformationRelationEntity$$1.getInprimary());
		parcel.writeInt(tranformationRelationEntity$$1.getIksecondary());
		parcel.writeString(tranformationRelationEntity$$1.getName());
		parcel.writeString(tranformationRelationEntity$$1.getConnection());
	}

	@Override
	public InstallationPostJson.InstallationEntity.TranformationRelationEntity getParcel() {
		return this.tranformationRelationEntity$$0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reverses write. A known, finished key returns the cached entity and reads nothing else,
	 * while a new key builds the entity and reads the fifteen values.
	 */
	public static InstallationPostJson.InstallationEntity.TranformationRelationEntity read(Parcel parcel, IdentityCollection identity) {
		int identity2 = parcel.readInt();
		if (identity.containsKey(identity2)) {
			if (identity.isReserved(identity2)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (InstallationPostJson.InstallationEntity.TranformationRelationEntity) identity.get(identity2);
		}
		// Reserve an identity slot while the instance is being built
		int reservation = identity.reserve();
		InstallationPostJson.InstallationEntity.TranformationRelationEntity tranformationRelationEntity = new InstallationPostJson.InstallationEntity.TranformationRelationEntity();
		identity.put(reservation, tranformationRelationEntity);
		// Each read matches its write line for line. Adding a field means adding one write and one
		// read at the same position in both lists, or every field after it takes a neighbour's
		// value.
		tranformationRelationEntity.setVsecondary(parcel.readInt());
		tranformationRelationEntity.setIprimary(parcel.readInt());
		tranformationRelationEntity.setNscale(parcel.readInt());
		tranformationRelationEntity.setRegistryMode(parcel.readString());
		tranformationRelationEntity.setKscale(parcel.readInt());
		tranformationRelationEntity.setIsecondary(parcel.readInt());
		tranformationRelationEntity.setVprimary(parcel.readInt());
		tranformationRelationEntity.setIkprimary(parcel.readInt());
		tranformationRelationEntity.setIscale(parcel.readInt());
		tranformationRelationEntity.setInsecondary(parcel.readInt());
		tranformationRelationEntity.setFrequency(parcel.readDouble());
		tranformationRelationEntity.setInprimary(parcel.readInt());
		tranformationRelationEntity.setIksecondary(parcel.readInt());
		tranformationRelationEntity.setName(parcel.readString());
		tranformationRelationEntity.setConnection(parcel.readString());
		// Registers the finished entity under the key read from the parcel for later references.
		identity.put(identity2, tranformationRelationEntity);
		return tranformationRelationEntity;
	}
}
