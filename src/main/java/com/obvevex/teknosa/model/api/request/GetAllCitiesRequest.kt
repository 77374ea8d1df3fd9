/*
 * Request model for the city list that sends the property sessionToken under the JSON key "id".
 * Parceling writes a marker int only, and Creator answers any nonzero marker with a default
 * instance whose token is empty.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetAllCitiesRequest : BaseRequest("contents.getAllCities") {

    @SerializedName("id")
    var sessionToken:String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetAllCitiesRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetAllCitiesRequest> {
        override fun createFromParcel(source: Parcel): GetAllCitiesRequest? {
            return if(source.readInt() != 0){
                GetAllCitiesRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<GetAllCitiesRequest?> {
            return arrayOfNulls(size)
        }

    }
}
