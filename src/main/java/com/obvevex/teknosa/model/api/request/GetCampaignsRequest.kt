/*
 * Request model for the campaign list, sending the property sessionToken under the key "id".
 * Parceling follows the marker pattern, so a restored copy has an empty token and only the nonzero
 * check is performed.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetCampaignsRequest : BaseRequest("campaigns.getCampaigns") {

    @SerializedName("id")
    var sessionToken:String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCampaignsRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetCampaignsRequest> {
        override fun createFromParcel(source: Parcel): GetCampaignsRequest? {
            // writeToParcel always writes 1, so this returns a fresh request rather than null.
            return if(source.readInt() != 0){
                GetCampaignsRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<GetCampaignsRequest?> {
            return arrayOfNulls(size)
        }

    }
}
