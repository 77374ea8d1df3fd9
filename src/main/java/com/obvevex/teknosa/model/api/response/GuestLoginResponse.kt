/*
 * Models the guest login reply, whose "response" object carries an entryCount string. Unlike the
 * other replies, the outer class hands its parcel work to the nested EntryCount: writeToParcel
 * calls response.writeToParcel, and CREATOR builds the outer object from whatever EntryCount's
 * creator reads. EntryCount writes only the int 1, and its creator returns a new EntryCount with
 * an empty entryCount for any leading value other than 0.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class GuestLoginResponse(
    @field:SerializedName("response")
    var response: EntryCount = EntryCount()
) : BaseResponse() {
    class EntryCount : Parcelable {
        @SerializedName("entryCount")
        var entryCount: String = ""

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
            val CREATOR = object : Parcelable.Creator<EntryCount> {
                override fun createFromParcel(parcel: Parcel): EntryCount? {
                    return if (parcel.readInt() == 0) null else EntryCount()
                }

                override fun newArray(size: Int): Array<EntryCount?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuestLoginResponse> {
            override fun createFromParcel(parcel: Parcel): GuestLoginResponse {
                return GuestLoginResponse(EntryCount.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<GuestLoginResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ): Unit = with(parcel) {
        response.writeToParcel(parcel, 0)
    }
}
