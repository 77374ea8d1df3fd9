/*
 * Request sending an id and a fields value through Gson. Parceling stores only a marker, so
 * restored copies fall back to an empty id and "DEFAULT".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetHomeRequest : BaseRequest("categories.getHome") {

    @SerializedName("id")
    var id = ""

    /**
     * Non-nullable and preset to "DEFAULT", so this key always has a string value.
     */
    @SerializedName("fields")
    var fields = "DEFAULT"

    companion object CREATOR : Parcelable.Creator<GetHomeRequest> {
        override fun createFromParcel(parcel: Parcel): GetHomeRequest? {
            return if (parcel.readInt() != 0) GetHomeRequest() else null
        }

        override fun newArray(size: Int): Array<GetHomeRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
