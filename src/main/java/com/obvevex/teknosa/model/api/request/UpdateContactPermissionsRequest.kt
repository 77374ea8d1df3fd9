/*
 * Sends four contact permission switches under "data" for the
 * "userOperations.updateContactPermissions" operation, with the session token as "id". The nested
 * Data parcels every switch, but the outer request writes only a marker int. A parcelled request
 * therefore comes back with a Data whose switches are all false.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class UpdateContactPermissionsRequest : BaseRequest("userOperations.updateContactPermissions") {
    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("data")
    var data: Data = Data()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a presence flag is written; the properties are not parcelled
        parcel.writeInt(1)
    }

    /**
     * Every switch defaults to false, so a Data built with no arguments serialises as four false
     * values.
     */
    class Data(
        @SerializedName("kvkk")
        var kvkk: Boolean = false,
        @SerializedName("email")
        var email: Boolean = false,
        @SerializedName("phoneCall")
        var phoneCall: Boolean = false,
        @SerializedName("sms")
        var sms: Boolean = false
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The four ints are written in constructor order and createFromParcel reads them back
            // by position, so reordering only one side would swap permissions.
            parcel.writeInt(if (kvkk) 1 else 0)
            parcel.writeInt(if (email) 1 else 0)
            parcel.writeInt(if (phoneCall) 1 else 0)
            parcel.writeInt(if (sms) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<UpdateContactPermissionsRequest> {
        override fun createFromParcel(source: Parcel): UpdateContactPermissionsRequest? {
            return if (source.readInt() != 0) UpdateContactPermissionsRequest() else null
        }

        override fun newArray(size: Int): Array<UpdateContactPermissionsRequest?> {
            return arrayOfNulls(size)
        }

    }
}
