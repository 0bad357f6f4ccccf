/*
 * Wraps an AlarmEntity so it can travel in an Android Parcel, using Parceler's IdentityCollection
 * so that an instance seen twice is written once and then referred to by key. write emits the
 * identity key and then ten fields in a fixed order. read consumes exactly that order, so the two
 * methods must change together. CREATOR rebuilds a wrapper by calling read with a new
 * IdentityCollection, and getParcel hands back the wrapped entity.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AlarmEntity$$Parcelable implements Parcelable, ParcelWrapper<com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity> {

/**
 * Each parcel gets its own IdentityCollection, so identity keys only mean something within a
 * single parcel.
 */
public static final Parcelable.Creator<AlarmEntity$$Parcelable> CREATOR = new Parcelable.Creator<AlarmEntity$$Parcelable>() {
@Override
public AlarmEntity$$Parcelable createFromParcel(Parcel parcel) {
return new AlarmEntity$$Parcelable(AlarmEntity$$Parcelable.read(parcel, new IdentityCollection())); }

@Override
public AlarmEntity$$Parcelable[] newArray(int size) {
return new AlarmEntity$$Parcelable[size];
}
};
private com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity alarmEntity$$0;

public AlarmEntity$$Parcelable(com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity alarmEntity$$2) {
alarmEntity$$0 = alarmEntity$$2;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
// A fresh collection per top-level write matches the fresh one CREATOR uses when reading.
write(alarmEntity$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity alarmEntity$$1, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
// A key other than -1 means this instance was already written into this parcel. In that case only
// the key is emitted and no fields follow, and read resolves the key to the earlier object.
int identityKey$$0 = identity$$0.getKey(alarmEntity$$1);
if (identityKey$$0 != -1) {
parcel$$0.writeInt(identityKey$$0);
} else {
// The new key goes first, then phase, delay, enable, alarmId, variable, name, limitUp, action,
// units, limitDown. read must use the same order and types, or values shift into the wrong fields,
// for example delay being read back as phase.
parcel$$0.writeInt(identity$$0.put(alarmEntity$$1));
parcel$$0.writeInt(alarmEntity$$1.phase);
parcel$$0.writeInt(alarmEntity$$1.delay);
parcel$$0.writeString(alarmEntity$$1.enable);
parcel$$0.writeLong(alarmEntity$$1.alarmId);
parcel$$0.writeInt(alarmEntity$$1.variable);
parcel$$0.writeString(alarmEntity$$1.name);
parcel$$0.writeDouble(alarmEntity$$1.limitUp);
parcel$$0.writeInt(alarmEntity$$1.action);
parcel$$0.writeInt(alarmEntity$$1.units);
parcel$$0.writeDouble(alarmEntity$$1.limitDown);
}
}

@Override
public com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity getParcel() {
return alarmEntity$$0;
}

/**
 * Reads the leading key first. If a() accepts it, no field data is read: either ParcelerRuntimeException is thrown or
 * the object from b() is returned.
 */
public static com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity read(Parcel parcel$$2, IdentityCollection identity$$1) {
int identityKey$$1 = parcel$$2.readInt();
if (identity$$1.containsKey(identityKey$$1)) {
if (identity$$1.isReserved(identityKey$$1)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
} else {return (com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity) identity$$1.get(identityKey$$1);
}
}
// A key is reserved and the empty object is registered under it before any field is read. A
// reserved key that turns up again while reading is what triggers the loop exception above.
int identityKey$$2 = identity$$1.reserve();
com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity alarmEntity$$3 = new com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity();
identity$$1.put(identityKey$$2, alarmEntity$$3);
alarmEntity$$3.phase = parcel$$2.readInt();
alarmEntity$$3.delay = parcel$$2.readInt();
alarmEntity$$3.enable = parcel$$2.readString();
alarmEntity$$3.alarmId = parcel$$2.readLong();
alarmEntity$$3.variable = parcel$$2.readInt();
alarmEntity$$3.name = parcel$$2.readString();
alarmEntity$$3.limitUp = parcel$$2.readDouble();
alarmEntity$$3.action = parcel$$2.readInt();
alarmEntity$$3.units = parcel$$2.readInt();
alarmEntity$$3.limitDown = parcel$$2.readDouble();
// The object is also stored under the key taken from the parcel. A later occurrence of that key in
// the same parcel then returns this instance through the containsKey branch.
identity$$1.put(identityKey$$1, alarmEntity$$3);
return alarmEntity$$3;
}
}
