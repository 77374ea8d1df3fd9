/*
 * Describes a request that removes a voucher from a cart: Gson serializes the session token under
 * the key "id" alongside cartId and voucherId, and the base class receives
 * "carts.releaseVoucherFromCart".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class ReleaseVoucherFromCartRequest : BaseRequest("carts.releaseVoucherFromCart") {
    @SerializedName("id")
    var sessionToken = ""
    @SerializedName("cartId")
    var cartId = ""
    @SerializedName("voucherId")
    var voucherId = ""

    companion object CREATOR : Parcelable.Creator<ReleaseVoucherFromCartRequest> {
        /**
         * Reads one int marker: 0 yields null, any other value yields a new instance with
         * empty-string defaults.
         */
        override fun createFromParcel(parcel: Parcel): ReleaseVoucherFromCartRequest? {
            return if(parcel.readInt() == 0) null else ReleaseVoucherFromCartRequest()
        }

        override fun newArray(size: Int): Array<ReleaseVoucherFromCartRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the marker 1 that createFromParcel checks.
        parcel.writeInt(1)
    }
}
