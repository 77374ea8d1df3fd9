/*
 * Builds a request that Gson serializes using the keys from the SerializedName annotations, and
 * hands its dotted string to BaseRequest. Parceling carries no field values: writeToParcel writes
 * only the int 1, and CREATOR rebuilds a fresh instance from it.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetCategoriesRequest : BaseRequest("categories.getCategories") {

    @SerializedName("id")
    var sessionId = ""

    @SerializedName("catalog")
    var catalog: String? = ""

    @SerializedName("catalogVersion")
    var catalogVersion: String? = ""

    @SerializedName("categorie")
    var categorie: String? = ""

    /**
     * Stays "DEFAULT" unless a caller overwrites it before serialization.
     */
    @SerializedName("fields")
    var fields: String? = "DEFAULT"

    companion object CREATOR : Parcelable.Creator<GetCategoriesRequest> {
        override fun createFromParcel(parcel: Parcel): GetCategoriesRequest? {
            // A 0 gives null, while the 1 written below gives a request whose fields hold their
            // initial values, not the ones that were sent.
            return if (parcel.readInt() != 0) GetCategoriesRequest() else null
        }

        override fun newArray(size: Int): Array<GetCategoriesRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

}
