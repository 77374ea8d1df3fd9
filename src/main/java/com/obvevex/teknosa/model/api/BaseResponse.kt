/*
 * Common shape of API responses that Gson fills from JSON. The status strings default to empty,
 * and the errors array becomes a list of nested Error objects that getError reduces to at most one
 * reason. The outer Parcel form carries no response data, only a marker. Each Error parcels its
 * own five strings.
 */
package com.obvevex.teknosa.model.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class BaseResponse : Parcelable {

    @SerializedName(value = "status")
    var status: String = ""

    @SerializedName(value = "statusDetail")
    var statusDetail: String = ""

    @SerializedName(value = "statusDetailMessage")
    var statusDetailMessage: String = ""

    @SerializedName(value = "remoteStatus")
    var remoteStatus: String = ""

    @SerializedName(value = "errors")
    var errorList: MutableList<Error> = mutableListOf()

    // Only a single error yields its reason; otherwise an empty string is returned
    fun getError(): String {
        // For example, errors [a, b] give an empty string, not a's reason.
        return if (errorList.size > 0 && errorList.size == 1) errorList[0].reason else ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker is the only content written, so status values and errors are not carried
        // through the parcel.
        parcel.writeInt(1)
    }

    /**
     * Element of the errors array. Every constructor parameter has a default, so Kotlin also
     * generates a no-argument constructor and fields missing from the JSON stay empty strings.
     */
    class Error(
            @SerializedName(value = "message")
            var message: String = "",

            @SerializedName(value = "reason")
            var reason: String = "",

            @SerializedName("subject")
            var subject: String = "",

            @SerializedName(value = "subjectType")
            var subjectType: String = "",

            @SerializedName(value = "type")
            var type: String = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the strings in constructor order; createFromParcel below reads them
            // positionally in this same order.
            parcel.writeString(message)
            parcel.writeString(reason)
            parcel.writeString(subject)
            parcel.writeString(subjectType)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // The !! throws if a slot holds a null string; writeToParcel never writes one,
                // since all five fields are non-null Strings.
                return Error(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse? {
            // Any non-zero marker, including the 1 from writeToParcel, gives a fresh response with
            // empty status fields and no errors; a 0 marker gives null.
            return if (parcel.readInt() != 0) {
                BaseResponse()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
