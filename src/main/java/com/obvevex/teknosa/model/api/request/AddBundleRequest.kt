/*
 * Request body for the carts.addBundle command: Gson sends the session token under the key id, the
 * cart id, and a data object holding a list of sku and quantity items, plus the fields inherited
 * from BaseRequest. The Parcel layout nests the same way. It holds the two strings, then Data
 * writes an item count and each Item writes its sku and quantity, and each CREATOR reads back in
 * that exact sequence. No presence markers are written, so the readers return non-null objects.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class AddBundleRequest (@SerializedName("id")
                        var sessionToken: String = "",


                        @SerializedName("cartId")
                        var cartId: String = "",


                        @SerializedName("data")
                        var data: AddBundleRequest.Data = Data()
) : BaseRequest("carts.addBundle"), Parcelable {

    /**
     * Writes neither the inherited fields nor a marker; describeContents comes from BaseRequest
     * and returns 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        data.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<AddBundleRequest> {
        override fun createFromParcel(parcel: Parcel): AddBundleRequest {
            // Reads the two strings, then hands the same parcel to Data's CREATOR, which continues
            // at the item count.
            return AddBundleRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AddBundleRequest.Data.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AddBundleRequest?> {
            return arrayOfNulls(size)
        }
    }

    class Data(

            @SerializedName("items")
            var items: MutableList<AddBundleRequest.Item> = mutableListOf()
    ) : Parcelable {
        // Item count first, then each item
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AddBundleRequest.Data> {
            override fun createFromParcel(parcel: Parcel): AddBundleRequest.Data {
                // The count drives the loop: with 2, two Items are read in turn and the list ends
                // with size 2; with 0, the list stays empty.
                var count = parcel.readInt()
                val list = ArrayList<AddBundleRequest.Item>(count)
                while (count != 0) {
                    list.add(AddBundleRequest.Item.CREATOR.createFromParcel(parcel))
                    count--
                }
                return AddBundleRequest.Data(list)
            }

            override fun newArray(size: Int): Array<AddBundleRequest.Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Item(

            @SerializedName("sku")
            var sku: String = "",

            @SerializedName("quantity")
            var quantity: Int = 0
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Sku first, then quantity; Item's CREATOR reads them back in this order.
            parcel.writeString(sku)
            parcel.writeInt(quantity)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AddBundleRequest.Item> {
            override fun createFromParcel(parcel: Parcel): AddBundleRequest.Item {
                return AddBundleRequest.Item(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<AddBundleRequest.Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
