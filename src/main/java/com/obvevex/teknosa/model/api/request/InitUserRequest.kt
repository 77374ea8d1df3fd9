/*
 * Request model for starting registration, with email and phone number nested in a Data sent under
 * "data". Both the request and Data parcel only a marker int, so after a round trip the request
 * holds a new, empty Data.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class InitUserRequest : BaseRequest("login.initRegisterUser") {

    /**
     * Created eagerly, so callers can set data.email and data.phoneNumber without a null check.
     */
    @SerializedName("data")
    var data: Data = Data()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<InitUserRequest> {
        override fun createFromParcel(parcel: Parcel): InitUserRequest? {
            return if (parcel.readInt() != 0) InitUserRequest() else null
        }

        override fun newArray(size: Int): Array<InitUserRequest?> {
            return arrayOfNulls(size)
        }
    }

    class Data : Parcelable {
        @SerializedName("email")
        var email: String = ""

        @SerializedName("phoneNumber")
        var phoneNumber: String = ""

        /**
         * Neither email nor phone number is written, and the creator rebuilds Data with empty
         * strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data? {
                return if (parcel.readInt() != 0) Data() else null
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
