/*
 * Holds the three string fields sent when merging carts: the session token under "id", plus
 * oldCartId and toMergeCartGuid. All three start empty. Parceling writes only a presence marker,
 * so none of them survive a round trip through a Parcel.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class MergeAnonymousCartToUserCartRequest() : BaseRequest("carts.mergeCarts") {
    /**
     * Serialized as "id", matching the key the other request classes here use for their session
     * token.
     */
    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("oldCartId")
    var oldCartId: String = ""

    @SerializedName("toMergeCartGuid")
    var toMergeCartGuid: String = ""

    companion object CREATOR : Parcelable.Creator<MergeAnonymousCartToUserCartRequest> {
        override fun createFromParcel(parcel: Parcel): MergeAnonymousCartToUserCartRequest? {
            return if (parcel.readInt() != 0) MergeAnonymousCartToUserCartRequest() else null
        }

        override fun newArray(size: Int): Array<MergeAnonymousCartToUserCartRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
