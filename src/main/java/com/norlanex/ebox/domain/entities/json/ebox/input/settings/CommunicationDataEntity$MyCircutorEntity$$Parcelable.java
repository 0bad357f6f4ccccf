/*
 * Moves a MyCircutorEntity through an Android Parcel as an identity key followed by two nullable
 * strings. The static write and read carry an IdentityCollection. writeToParcel and CREATOR each
 * open a fresh collection, while CommunicationDataEntity$$Parcelable calls write and read directly
 * with its own. An instance seen again in the same collection is written as its key alone, and
 * read back as the object built the first time. Reads must follow the write order: cloudUrl, then
 * cloudPwd.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CommunicationDataEntity$MyCircutorEntity$$Parcelable implements Parcelable, ParcelWrapper<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.MyCircutorEntity> {
    /**
     * The wrapped MyCircutorEntity that writeToParcel serializes and getParcel returns.
     */
    private com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.MyCircutorEntity myCircutorEntity$$0;

    public CommunicationDataEntity$MyCircutorEntity$$Parcelable(com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.MyCircutorEntity myCircutorEntity$$2) {
        this.myCircutorEntity$$0 = myCircutorEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection. When nested under CommunicationDataEntity, the
        // caller's IdentityCollection is passed in through write() instead.
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$MyCircutorEntity$$Parcelable.write(myCircutorEntity$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A known instance costs one int in the parcel. An unseen one is recorded through put, and its
     * new key is followed by both strings.
     */
    public static void write(com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.MyCircutorEntity myCircutorEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(myCircutorEntity$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identity$$0.put(myCircutorEntity$$1);
            parcel$$1.writeInt(identity$$1);
            // cloudUrl goes before cloudPwd, the reverse of the declaration order, and read relies
            // on this order. Null strings are accepted by writeString.
            parcel$$1.writeString(myCircutorEntity$$1.cloudUrl);
            parcel$$1.writeString(myCircutorEntity$$1.cloudPwd);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.MyCircutorEntity getParcel() {
        return myCircutorEntity$$0;
    }

    /**
     * Android's required static CREATOR, whose createFromParcel starts a new IdentityCollection
     * for each unparceling.
     */
    public static final Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$MyCircutorEntity$$Parcelable> CREATOR = new Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$MyCircutorEntity$$Parcelable>() {
        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$MyCircutorEntity$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$MyCircutorEntity$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$MyCircutorEntity$$Parcelable[] newArray(int size) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$MyCircutorEntity$$Parcelable[size];
        }
    };

    /**
     * Reads the key and returns the object already recorded for it. Otherwise it builds a new
     * entity and consumes exactly two strings. For example, key k followed by two strings yields
     * cloudUrl from the first string and cloudPwd from the second, stored under k.
     */
    public static com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.MyCircutorEntity read(Parcel parcel$$4, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$4.readInt();
        if (identity$$2.containsKey(identity$$3)) {
            // The key is held only as a reservation, meaning that object is still being filled, so
            // the read aborts with an exception.
            if (identity$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.MyCircutorEntity) identity$$2.get(identity$$3);
        }
        // The new entity is registered under a reserved key before its strings are read, and under
        // the key taken from the parcel after.
        int identity$$1 = identity$$2.reserve();
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.MyCircutorEntity myCircutorEntity$$3 = new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity.MyCircutorEntity();
        identity$$2.put(identity$$1, myCircutorEntity$$3);
        myCircutorEntity$$3.cloudUrl = parcel$$4.readString();
        myCircutorEntity$$3.cloudPwd = parcel$$4.readString();
        identity$$2.put(identity$$3, myCircutorEntity$$3);
        return myCircutorEntity$$3;
    }
}
