/*
 * Maps a JSON list of brands, found under the "response" key, into Brand objects through Gson, and
 * lets both the response and each Brand pass through a Parcel. Parceling keeps only a presence
 * marker, so an object read back from a Parcel holds its default values.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetBrandsResponse : BaseResponse() {

    /**
     * If the "response" key is absent, this stays the empty list; Gson sets the field when the key
     * is present.
     */
    @SerializedName("response")
    var brands: List<Brand> = emptyList()

    class Brand : Parcelable {
        @SerializedName("code")
        var code: String = ""

        @SerializedName("name")
        var name: String = ""

        @SerializedName("count")
        var count: String = ""

        @SerializedName("query")
        var query: String = ""

        override fun describeContents(): Int {
            return 0
        }

        // Only a non-null marker is parceled; the fields are not written.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
                // Reads the single marker int. The 1 written above yields a new Brand whose fields
                // are empty strings, and 0 yields null.
                override fun createFromParcel(parcel: Parcel): Brand? =
                    if (parcel.readInt() != 0) Brand() else null

                override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
            }
        }
    }

    // Only a non-null marker is parceled; the fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetBrandsResponse> = object : Parcelable.Creator<GetBrandsResponse> {
            // Reads the marker the same way as Brand: a nonzero int gives a new instance whose
            // brands list is empty.
            override fun createFromParcel(parcel: Parcel): GetBrandsResponse? =
                if (parcel.readInt() != 0) GetBrandsResponse() else null

            override fun newArray(size: Int): Array<GetBrandsResponse?> = arrayOfNulls(size)
        }
    }
}
