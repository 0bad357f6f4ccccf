/*
 * Converts a CommunicationDataEntity and its three nested settings groups to and from an Android
 * Parcel, so the entity can go wherever a Parcelable is expected. writeToParcel and CREATOR are
 * the entry points. Each one opens a fresh IdentityCollection and hands it to the static write or
 * read, which pass it on to the WifiEntity, Com3GEntity and MyCircutorEntity wrappers. Within that
 * one collection, an instance met a second time is written as its key alone and read back as the
 * same object. The read order must match the write order exactly: key, then wifi, com3G and
 * myCircutor.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CommunicationDataEntity$$Parcelable implements Parcelable, ParcelWrapper<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity> {
    /**
     * The wrapped entity: set by the constructor, serialized by writeToParcel and returned
     * unchanged by getParcel.
     */
    private com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity communicationDataEntity$$0;

    public CommunicationDataEntity$$Parcelable(com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity communicationDataEntity$$2) {
        this.communicationDataEntity$$0 = communicationDataEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts with a new IdentityCollection. The nested writes below receive that same
        // IdentityCollection, so every int written for one parcel comes from a single IdentityCollection instance.
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$$Parcelable.write(communicationDataEntity$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes one int key, and writes the nested groups only the first time this instance is met in
     * identity$$0. For example, if the same entity is reached twice in one write, the first pass
     * writes the key and then three nested blocks. The second pass writes only the key that getKey
     * returns.
     */
    public static void write(com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity communicationDataEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(communicationDataEntity$$1);
        // getKey yields -1 for an instance not yet recorded, so any other value means this object
        // was already written into this parcel.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // The instance is recorded and its key written before the children, which matches
            // read, where the key is consumed before the nested data.
            identity$$1 = identity$$0.put(communicationDataEntity$$1);
            parcel$$1.writeInt(identity$$1);
            // All three nested writes share identity$$0. The order wifi, com3G, myCircutor is the
            // order read consumes them, so changing the order on one side only makes every later
            // value land in the wrong field.
            com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$WifiEntity$$Parcelable.write(communicationDataEntity$$1.wifi, parcel$$1, flags, identity$$0);
            com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$Com3GEntity$$Parcelable.write(communicationDataEntity$$1.com3G, parcel$$1, flags, identity$$0);
            com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$MyCircutorEntity$$Parcelable.write(communicationDataEntity$$1.myCircutor, parcel$$1, flags, identity$$0);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity getParcel() {
        return communicationDataEntity$$0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper. Each
     * createFromParcel starts its own IdentityCollection, so keys never carry over from one parcel
     * to another.
     */
    public static final Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$$Parcelable> CREATOR = new Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$$Parcelable>() {
        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$$Parcelable[] newArray(int size) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$$Parcelable[size];
        }
    };

    /**
     * Reads the key first. A key already held returns the earlier instance and consumes nothing
     * more. Otherwise a new entity is built, and its three groups are read in write order.
     */
    public static com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity read(Parcel parcel$$4, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$4.readInt();
        if (identity$$2.containsKey(identity$$3)) {
            // A key that is still only reserved belongs to an object whose fields are still being
            // read, so the read stops with an exception instead of handing out a half-built
            // entity.
            if (identity$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity) identity$$2.get(identity$$3);
        }
        // The empty entity is placed under a reserved key before its children are read. Once all
        // three fields are set, it is stored under the key read from the parcel.
        int identity$$1 = identity$$2.reserve();
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity communicationDataEntity$$3 = new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity();
        identity$$2.put(identity$$1, communicationDataEntity$$3);
        communicationDataEntity$$3.wifi = com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$WifiEntity$$Parcelable.read(parcel$$4, identity$$2);
        communicationDataEntity$$3.com3G = com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$Com3GEntity$$Parcelable.read(parcel$$4, identity$$2);
        communicationDataEntity$$3.myCircutor = com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$MyCircutorEntity$$Parcelable.read(parcel$$4, identity$$2);
        identity$$2.put(identity$$3, communicationDataEntity$$3);
        return communicationDataEntity$$3;
    }
}
