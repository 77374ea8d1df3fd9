/*
 * Request model asking for the towns of one city, sent as "citycode" next to the session token
 * under "id". A parcel holds just a marker int, so both values come back empty when read.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class GetTownsByCitiesRequest : BaseRequest("contents.getTownsByCities") {

    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("citycode")
    var citycode: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetTownsByCitiesRequest> {
        override fun createFromParcel(parcel: Parcel): GetTownsByCitiesRequest? {
            return if (parcel.readInt() != 0) GetTownsByCitiesRequest() else null
        }

        override fun newArray(size: Int): Array<GetTownsByCitiesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
