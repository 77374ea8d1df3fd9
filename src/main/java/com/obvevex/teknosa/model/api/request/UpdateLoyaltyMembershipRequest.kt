/*
 * Sends the loyalty membership choice, with the session token as "id", for the
 * "userOperations.updateLoyaltyMembership" operation.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class UpdateLoyaltyMembershipRequest : BaseRequest("userOperations.updateLoyaltyMembership") {
    /**
     * With Gson's default settings a null here is left out of the JSON body rather than sent as
     * false.
     */
    @SerializedName("loyalty")
    var loyalty: Boolean? = null

    @SerializedName("id")
    var sessionToken: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a presence flag is written; the properties are not parcelled
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<UpdateLoyaltyMembershipRequest> {
        override fun createFromParcel(source: Parcel): UpdateLoyaltyMembershipRequest? {
            // A nonzero marker yields a new request whose loyalty is null again.
            return if (source.readInt() != 0) UpdateLoyaltyMembershipRequest() else null
        }

        override fun newArray(size: Int): Array<UpdateLoyaltyMembershipRequest?> {
            return arrayOfNulls(size)
        }

    }
}
