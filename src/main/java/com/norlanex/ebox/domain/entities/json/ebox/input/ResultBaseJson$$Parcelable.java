/*
 * Wraps a ResultBaseJson for an Android Parcel, using Parceler's identity tracking. write emits
 * the instance key, then the nested ErrorEntity through its own wrapper, then status. read
 * consumes that same sequence, so the two orders must stay aligned. Both wrappers share one
 * IdentityCollection, so an ErrorEntity reached twice in one parcel is written once and read back
 * as a single instance.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanex.ebox.domain.entities.json.ErrorEntity$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultBaseJson$$Parcelable implements Parcelable, ParcelWrapper<ResultBaseJson> {
    public static final Creator<ResultBaseJson$$Parcelable> CREATOR = new Creator<ResultBaseJson$$Parcelable>() {
        @Override
        public ResultBaseJson$$Parcelable createFromParcel(Parcel parcel) {
            return new ResultBaseJson$$Parcelable(ResultBaseJson$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ResultBaseJson$$Parcelable[] newArray(int size) {
            return new ResultBaseJson$$Parcelable[size];
        }
    };
    private ResultBaseJson resultBaseJson;

    public ResultBaseJson$$Parcelable(ResultBaseJson resultBaseJson) {
        this.resultBaseJson = resultBaseJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.resultBaseJson, parcel, flags, new IdentityCollection());
    }

    public static void write(ResultBaseJson resultBaseJson, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(resultBaseJson);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(resultBaseJson));
        // Passing the same identityCollection keeps the keys of the error in the same numbering as
        // the key of this object.
        ErrorEntity$$Parcelable.write(resultBaseJson.error, parcel, flags, identityCollection);
        parcel.writeString(resultBaseJson.status);
    }

    public static ResultBaseJson read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A key already present means this object was met earlier in the parcel. If the key is
        // still only reserved, the object is still being built further up the call chain, so
        // reading throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ResultBaseJson) identityCollection.get(identity);
        }
        // Reserve a slot first so that a loop back to this instance can be detected
        int reservation = identityCollection.reserve();
        ResultBaseJson resultBaseJson = new ResultBaseJson();
        identityCollection.put(reservation, resultBaseJson);
        resultBaseJson.error = ErrorEntity$$Parcelable.read(parcel, identityCollection);
        resultBaseJson.status = parcel.readString();
        // Registering the object under the identity read from the parcel lets later back
        // references to that key return this instance.
        identityCollection.put(identity, resultBaseJson);
        return resultBaseJson;
    }

    @Override
    public ResultBaseJson getParcel() {
        return this.resultBaseJson;
    }
}
