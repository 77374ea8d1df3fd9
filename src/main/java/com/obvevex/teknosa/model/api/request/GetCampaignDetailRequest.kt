/*
 * Request model for one campaign's detail, built from a session value sent as "id" and a campaign
 * id sent as "campaign". Unlike most siblings it parcels both strings, and Creator reads them back
 * in the same order to call the constructor, so the two values survive a round trip.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetCampaignDetailRequest(sessionToken:String = "",
                               campaignId:String = "") : BaseRequest("campaigns.getCampaignDetail") {

    //region Properties

    @SerializedName("id")
    var sessionToken: String = sessionToken

    @SerializedName("campaign")
    var campaignId: String = campaignId

    //endregion

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel: session first, then
        // campaign.
        parcel.writeString(sessionToken)
        parcel.writeString(campaignId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCampaignDetailRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetCampaignDetailRequest> {
        override fun createFromParcel(source: Parcel): GetCampaignDetailRequest? {
            // Arguments bind positionally, so the first string read becomes sessionToken; !!
            // throws if either read returns null.
            return GetCampaignDetailRequest(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<GetCampaignDetailRequest?> {
            return arrayOfNulls(size)
        }

    }
}
