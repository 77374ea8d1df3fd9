/*
 * Request model for the insecure phone-cart call, carrying session token, cart id, a user-agent
 * string and an optional nested Data. Writer and creator share one fixed order: three strings, an
 * int flag, then Data's fields only when the flag is 1.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class InSecurePhoneCartRequest(
    @SerializedName("id") var sessionToken: String? = null,
    @SerializedName("cartId") var cartId: String? = null,
    @SerializedName("User-Agent") var userAgent: String = "teknosa-shell Android",
    @SerializedName("data") var data: Data? = null
) : BaseRequest("carts.insecurePhoneCart") {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        // userAgent is non-null with a fixed default, which lets the creator apply !! to the third
        // string.
        parcel.writeString(userAgent)
        // Presence flag, followed by the data when it is set
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<InSecurePhoneCartRequest> {
        override fun createFromParcel(parcel: Parcel): InSecurePhoneCartRequest {
            return InSecurePhoneCartRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<InSecurePhoneCartRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Body nested under the JSON key "data", where insecure defaults to true.
     */
    class Data(
        @SerializedName("agreementId") var agreementId: String? = null,
        @SerializedName("insecure") var insecure: Boolean = true
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(agreementId)
            // The Boolean is stored as an int: true becomes 1 and false becomes 0, and the creator
            // maps any nonzero value back to true.
            parcel.writeInt(if (insecure) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
