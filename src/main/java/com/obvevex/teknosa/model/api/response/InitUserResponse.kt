/*
 * Models the user initialisation reply: a nullable Response under "response" holds an optional
 * entryCount string and a list of Errors entries. Both classes use the same Parcelable pattern.
 * They write only the int 1, and CREATOR returns null for a leading 0 or a new instance with
 * default fields for any other value.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse
import com.obvevex.teknosa.model.api.Errors

import com.google.gson.annotations.SerializedName

class InitUserResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response? = null

    class Response : Parcelable {
        @SerializedName("entryCount")
        var entryCount: String? = null

        @SerializedName("errors")
        var errors: List<Errors> = emptyList()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ): Unit = with(parcel) {
            writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Response> {
                override fun createFromParcel(parcel: Parcel): Response? {
                    return if (parcel.readInt() == 0) null else Response()
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ): Unit = with(parcel) {
        writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InitUserResponse> {
            override fun createFromParcel(parcel: Parcel): InitUserResponse? {
                return if (parcel.readInt() == 0) null else InitUserResponse()
            }

            override fun newArray(size: Int): Array<InitUserResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
