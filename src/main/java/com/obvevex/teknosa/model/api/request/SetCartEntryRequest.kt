/*
 * Builds the body for the "carts.setCartEntry" operation, which Gson serialises using the keys in
 * the SerializedName annotations, so sessionToken goes out as "id" and the nested Data object goes
 * out under "data". The outer class parcels its three scalar fields in order and then appends
 * Data's own parcel output. CREATOR reads them back in that same order, so the write and read
 * sequences must be changed together.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class SetCartEntryRequest(
    @SerializedName("id")
    var sessionToken: String = "",
    @SerializedName("cartId")
    var cartId: String = "",
    @SerializedName("entryNo")
    var entryNo: Int = 0,
    @SerializedName("data")
    var data: Data = Data()
) : BaseRequest("carts.setCartEntry") {
    /**
     * Wraps an optional store name whose parcel form is a single nullable string, so a null name
     * comes back as null after a round trip.
     */
    class DeliveryPointOfService(
        @SerializedName("name")
        var name: String? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeliveryPointOfService> {
            override fun createFromParcel(parcel: Parcel): DeliveryPointOfService {
                return DeliveryPointOfService(parcel.readString())
            }

            override fun newArray(size: Int): Array<DeliveryPointOfService?> {
                return arrayOfNulls(size)
            }
        }

    }

    class Data : Parcelable {
        @SerializedName("deliveryPointOfService")
        var deliveryPointOfService: DeliveryPointOfService? = null

        @SerializedName("quantity")
        var quantity: Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only a presence flag is written; the properties are not parcelled
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data? {
                return if (parcel.readInt() != 0) Data() else null
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        parcel.writeInt(entryNo)
        data.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<SetCartEntryRequest> {
        override fun createFromParcel(source: Parcel): SetCartEntryRequest {
            // Reads two strings, an int and then Data's marker in the order writeToParcel wrote
            // them. The !! assertions hold because writeString is only given non-null Strings and
            // Data always writes a nonzero marker.
            return SetCartEntryRequest(source.readString()!!, source.readString()!!, source.readInt(), Data.createFromParcel(source)!!)
        }

        override fun newArray(size: Int): Array<SetCartEntryRequest?> {
            return arrayOfNulls(size)
        }
    }
}
