/*
 * Builds a request that passes "carts.setCartEntry" to BaseRequest and carries a token, cart id,
 * entry number and a nested Data. Data bundles a DeliveryPointOfService from
 * AddCartPickupEntryRequest with a quantity. Writing is nested: the outer object writes its own
 * fields, then calls Data.writeToParcel, which calls DeliveryPointOfService.writeToParcel. Reading
 * follows the same nesting in the same order. No markers are written at any level.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class ChangePickupEntryLocationRequest(
    @SerializedName("id")
    var sessionToken: String = "",

    @SerializedName("cartId")
    var cartId: String = "",

    @SerializedName("entryNo")
    var entryNo: Int = -1,

    @SerializedName("data")
    var data: Data = Data()

): BaseRequest("carts.setCartEntry") {

    /**
     * Payload object serialized under "data"; it implements Parcelable on its own so the outer
     * request can write it inline.
     */
    class Data(
        @SerializedName("deliveryPointOfService")
        var deliveryPointOfService: AddCartPickupEntryRequest.DeliveryPointOfService = AddCartPickupEntryRequest.DeliveryPointOfService(),

        @SerializedName("quantity")
        var quantity: Int = -1

    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The nested object is written inline into the same parcel, so its createFromParcel
            // must consume exactly what this writes before quantity is read.
            deliveryPointOfService.writeToParcel(parcel, 0)
            parcel.writeInt(quantity)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {

            override fun createFromParcel(parcel: Parcel): Data {
                // The arguments follow write order: the nested point of service first, then
                // quantity.
                return Data(
                    AddCartPickupEntryRequest.DeliveryPointOfService.createFromParcel(parcel)!!,
                    parcel.readInt()
                )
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
        // Data is written inline rather than through writeParcelable, so no class name is stored;
        // on read, Data.createFromParcel is called directly at this same position.
        data.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<ChangePickupEntryLocationRequest> {

        override fun createFromParcel(parcel: Parcel): ChangePickupEntryLocationRequest {
            // The token and cart id are asserted non-null; entryNo and Data are then read in the
            // order they were written.
            return ChangePickupEntryLocationRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                Data.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ChangePickupEntryLocationRequest?> {
            return arrayOfNulls(size)
        }

    }

}
