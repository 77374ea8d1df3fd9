/*
 * Request body for carts.addCartPickupEntry, shaped like AddCartEntryRequest but with a data
 * object that also names a delivery point of service beside the product code and quantity. Gson
 * sends the session token under id, the cart id, an optional warranty sku and that data object,
 * along with the BaseRequest fields. In the parcel every level writes a marker of 1 before its
 * fields. Each CREATOR reads the marker, returns null on 0 and otherwise reads its fields, passing
 * nested objects to their own CREATOR. The order request, data, product, delivery point must match
 * between writers and readers.
 */
package com.obvevex.teknosa.model.api.request

import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class AddCartPickupEntryRequest : BaseRequest("carts.addCartPickupEntry"), android.os.Parcelable {
    
    @SerializedName("id")
    var sessionToken: String = ""
    
    @SerializedName("cartId")
    var cartId: String = ""
    
    @SerializedName("warrantySku")
    var warrantySku: String? = ""
    
    @SerializedName("data")
    var data: Data = Data()
    
    /**
     * Writes a presence marker, then sessionToken, cartId, warrantySku and data.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // Example layout for sessionToken "s", cartId "c", code "p", point name "n" and quantity
        // 2: 1, "s", "c", warrantySku, 1, 1, "p", 1, "n", 2.
        parcel.writeInt(1)
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        // writeString accepts null, so a null warrantySku comes back as null instead of becoming
        // an empty string.
        parcel.writeString(warrantySku)
        data.writeToParcel(parcel, flags)
    }
    
    companion object CREATOR : android.os.Parcelable.Creator<AddCartPickupEntryRequest> {
        override fun createFromParcel(parcel: android.os.Parcel): AddCartPickupEntryRequest? {
            // A zero marker yields null; any other value gives a request whose fields are read
            // back in the written order.
            return if (parcel.readInt() != 0) AddCartPickupEntryRequest().apply {
                sessionToken = parcel.readString() ?: ""
                cartId = parcel.readString() ?: ""
                warrantySku = parcel.readString()
                // Data's CREATOR returns null only on a 0 marker, which Data.writeToParcel never
                // writes; the !! turns any such null into a NullPointerException.
                data = Data.CREATOR.createFromParcel(parcel)!!
            } else null
        }
        
        override fun newArray(size: Int): Array<AddCartPickupEntryRequest?> {
            return arrayOfNulls(size)
        }
    }
    
    
    class Data : android.os.Parcelable {
        
        @SerializedName("product")
        var product: Product = Product()
        
        /**
         * Starts as an instance with an empty name rather than null.
         */
        @SerializedName("deliveryPointOfService")
        var deliveryPointOfService: DeliveryPointOfService = DeliveryPointOfService()
        
        /**
         * Starts at 1, so a request built without setting quantity sends quantity 1.
         */
        @SerializedName("quantity")
        var quantity: Int = 1
        
        override fun describeContents(): Int {
            return 0
        }
        
        /**
         * The marker is followed by product, delivery point and quantity.
         */
        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            parcel.writeInt(1)
            // Product goes before the delivery point; Data's CREATOR reads them in this same
            // order, so swapping either side shifts every later read.
            product.writeToParcel(parcel, flags)
            deliveryPointOfService.writeToParcel(parcel, flags)
            parcel.writeInt(quantity)
        }
        
        companion object CREATOR : android.os.Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: android.os.Parcel): Data? {
                return if (parcel.readInt() != 0) Data().apply {
                    product = Product.CREATOR.createFromParcel(parcel)!!
                    // Reads the delivery point right after the product's marker and code,
                    // consuming its own marker and name.
                    deliveryPointOfService = DeliveryPointOfService.CREATOR.createFromParcel(parcel)!!
                    quantity = parcel.readInt()
                } else null
            }
            
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    
    class Product : android.os.Parcelable {
        
        @SerializedName("code")
        var code: String = ""
        
        override fun describeContents(): Int {
            return 0
        }
        
        /**
         * A marker is written, then the code.
         */
        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            parcel.writeInt(1)
            parcel.writeString(code)
        }
        
        companion object CREATOR : android.os.Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: android.os.Parcel): Product? {
                return if (parcel.readInt() != 0) Product().apply {
                    // A null code string becomes an empty code.
                    code = parcel.readString() ?: ""
                } else null
            }
            
            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
        
    }
    
    class DeliveryPointOfService : android.os.Parcelable {
        
        @SerializedName("name")
        var name: String = ""
        
        override fun describeContents(): Int {
            return 0
        }
        
        /**
         * A marker is written, then the name.
         */
        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            parcel.writeInt(1)
            parcel.writeString(name)
        }
        
        companion object CREATOR : android.os.Parcelable.Creator<DeliveryPointOfService> {
            override fun createFromParcel(parcel: android.os.Parcel): DeliveryPointOfService? {
                // A zero marker yields null; otherwise the name is read back.
                return if (parcel.readInt() != 0) DeliveryPointOfService().apply {
                    name = parcel.readString() ?: ""
                } else null
            }
            
            override fun newArray(size: Int): Array<DeliveryPointOfService?> {
                return arrayOfNulls(size)
            }
        }
        
    }
}
