/*
 * Request sending a dateTime string through Gson. Parceling writes only a marker, so a restored
 * request holds the initial dateTime and not whatever value was set.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetMessagesRequest : BaseRequest("contentUpdates.getMsgs") {

    /**
     * Kept as a preformatted string and serialized as text, not as a date type.
     */
    @SerializedName("dateTime")
    var dateTime = "2007/01/01 14:01:00"

    companion object CREATOR : Parcelable.Creator<GetMessagesRequest> {
        override fun createFromParcel(parcel: Parcel): GetMessagesRequest? {
            return if (parcel.readInt() != 0) GetMessagesRequest() else null
        }

        override fun newArray(size: Int): Array<GetMessagesRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
