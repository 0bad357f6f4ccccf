/*
 * Converts a CommunicationJson to and from an Android Parcel. It writes an identity key, then the
 * nested data through CommunicationDataEntity$$Parcelable, then the status string. writeToParcel
 * and CREATOR open one IdentityCollection per parcel. Both pass it through to the data wrapper, so
 * the whole tree, including the Wi-Fi, 3G and myCircutor groups, shares a single key space. read
 * must consume the key, data and status in the same order write produced them.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CommunicationJson$$Parcelable implements Parcelable, ParcelWrapper<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson> {
    /**
     * The wrapped CommunicationJson that writeToParcel serializes and getParcel returns.
     */
    private com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson communicationJson$$0;

    public CommunicationJson$$Parcelable(com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson communicationJson$$2) {
        this.communicationJson$$0 = communicationJson$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection. The same IdentityCollection is passed down to the nested data
        // write.
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson$$Parcelable.write(communicationJson$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * For an instance not yet in identity$$0, this writes the new key, then the nested data. That
     * data takes its own key plus three groups, so status lands after all of them.
     */
    public static void write(com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson communicationJson$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(communicationJson$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identity$$0.put(communicationJson$$1);
            parcel$$1.writeInt(identity$$1);
            com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$$Parcelable.write(communicationJson$$1.data, parcel$$1, flags, identity$$0);
            // status comes last. Reading it before data would take its bytes from the nested key
            // instead.
            parcel$$1.writeString(communicationJson$$1.status);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson getParcel() {
        return communicationJson$$0;
    }

    public static final Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson$$Parcelable> CREATOR = new Creator<com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson$$Parcelable>() {
        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson$$Parcelable[] newArray(int size) {
            return new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson$$Parcelable[size];
        }
    };

    /**
     * Returns the recorded instance when the key is known. Otherwise it builds a
     * CommunicationJson, fills data by delegating to CommunicationDataEntity$$Parcelable.read with
     * the same collection, and then reads status.
     */
    public static com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson read(Parcel parcel$$4, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$4.readInt();
        // An int that a accepts means nothing else follows for this object. If d is also true for
        // it, ParcelerRuntimeException is thrown instead of returning.
        if (identity$$2.containsKey(identity$$3)) {
            if (identity$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson) identity$$2.get(identity$$3);
        }
        // The new object is registered under a reserved key before the nested data is read. When
        // the data is complete, it is stored under the key from the parcel.
        int identity$$1 = identity$$2.reserve();
        com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson communicationJson$$3 = new com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson();
        identity$$2.put(identity$$1, communicationJson$$3);
        communicationJson$$3.data = com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity$$Parcelable.read(parcel$$4, identity$$2);
        communicationJson$$3.status = parcel$$4.readString();
        identity$$2.put(identity$$3, communicationJson$$3);
        return communicationJson$$3;
    }
}
