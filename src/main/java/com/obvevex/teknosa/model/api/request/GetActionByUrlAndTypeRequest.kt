/*
 * Request model holding an action type and a banner URL for the content-update lookup. Both start
 * as null rather than empty, unlike most sibling requests. Parceling keeps only a marker int, so a
 * restored copy has both fields null again.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetActionByUrlAndTypeRequest : BaseRequest("contentUpdates.getActionByUrlAndType") {

    @SerializedName("actionType")
    var actionType:String? = null

    @SerializedName("bannerUrl")
    var bannerUrl:String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetActionByUrlAndTypeRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetActionByUrlAndTypeRequest> {
        override fun createFromParcel(source: Parcel): GetActionByUrlAndTypeRequest? {
            // The marker written is always 1, so this branch is the one taken and the result has
            // null fields.
            return if(source.readInt() != 0){
                GetActionByUrlAndTypeRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<GetActionByUrlAndTypeRequest?> {
            return arrayOfNulls(size)
        }

    }
}
