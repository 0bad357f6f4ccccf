/*
 * Wraps an ErrorEntity so it can travel through an Android Parcel. It uses the Parceler
 * IdentityCollection so that each instance is written once and later occurrences refer back to it
 * by key. The static write and read methods carry the fields in a fixed order: code, the
 * information length and values, then message. read must consume exactly what write produced.
 * Other wrappers call these static methods with a shared IdentityCollection, while the instance
 * methods start a fresh one per parcel.
 */
package com.norlanex.ebox.domain.entities.json;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ErrorEntity$$Parcelable implements Parcelable, ParcelWrapper<ErrorEntity> {
    public static final Creator<ErrorEntity$$Parcelable> CREATOR = new Creator<ErrorEntity$$Parcelable>() {
        @Override
        public ErrorEntity$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection is created per parcel because identity keys only have
            // meaning within the stream they were written to.
            return new ErrorEntity$$Parcelable(ErrorEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ErrorEntity$$Parcelable[] newArray(int size) {
            return new ErrorEntity$$Parcelable[size];
        }
    };
    private ErrorEntity errorEntity;

    public ErrorEntity$$Parcelable(ErrorEntity errorEntity) {
        this.errorEntity = errorEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.errorEntity, parcel, flags, new IdentityCollection());
    }

    public static void write(ErrorEntity errorEntity, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 when this instance has not yet been written through this collection.
        // Otherwise only its key is written, and read resolves that key to the object it already
        // built.
        int identity = identityCollection.getKey(errorEntity);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next key, and read later looks the instance up under that same key.
        parcel.writeInt(identityCollection.put(errorEntity));
        parcel.writeString(errorEntity.code);
        // A length of -1 marks a null array
        if (errorEntity.information == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(errorEntity.information.length);
            // Example: an array {1.5, 2.0} is written as the int 2 followed by the two doubles.
            for (double value : errorEntity.information) {
                parcel.writeDouble(value);
            }
        }
        parcel.writeString(errorEntity.message);
    }

    public static ErrorEntity read(Parcel parcel, IdentityCollection identityCollection) {
        double[] information = null;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ErrorEntity) identityCollection.get(identity);
        }
        // Reserve a slot first so that a loop back to this instance can be detected
        int reservation = identityCollection.reserve();
        ErrorEntity errorEntity = new ErrorEntity();
        identityCollection.put(reservation, errorEntity);
        errorEntity.code = parcel.readString();
        int informationLength = parcel.readInt();
        // A negative length, written as -1 for null, leaves information null. A length of zero
        // gives an empty array.
        if (informationLength >= 0) {
            information = new double[informationLength];
            for (int i = 0; i < informationLength; i++) {
                information[i] = parcel.readDouble();
            }
        }
        errorEntity.information = information;
        errorEntity.message = parcel.readString();
        // Registering the object under the identity read from the parcel lets a later back
        // reference to that key return this same instance.
        identityCollection.put(identity, errorEntity);
        return errorEntity;
    }

    @Override
    public ErrorEntity getParcel() {
        return this.errorEntity;
    }
}
