/*
 * Builds a transfer-order request with a session token, a cart id, a "User-Agent" value and a
 * nested Data object. Gson serializes Data as a JSON object under "data". The outer class parcels
 * only a presence marker. The nested Data class parcels its single flag as an int.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class PostTransferRequest() : BaseRequest("orders.postTransfer") {
    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("cartId")
    var cartId: String = ""

    /**
     * The default user-agent string goes into the JSON body, not into an HTTP header, because it
     * is just another serialized property.
     */
    @SerializedName("User-Agent")
    var userAgent: String = "exampleshop-shell Android"

    @SerializedName("data")
    var data: Data = Data()

    companion object CREATOR : Parcelable.Creator<PostTransferRequest> {
        override fun createFromParcel(parcel: Parcel): PostTransferRequest? {
            return if (parcel.readInt() != 0) PostTransferRequest() else null
        }

        override fun newArray(size: Int): Array<PostTransferRequest?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Data(
        @SerializedName("termsCheck")
        var termsCheck: Boolean = false) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Any nonzero int reads back as true, so the 1 or 0 written below restores
                // termsCheck exactly.
                return Data(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For example, termsCheck = true writes 1 and reads back as true.
            parcel.writeInt(if (termsCheck) 1 else 0)
        }

        override fun describeContents(): Int = 0
    }
}
