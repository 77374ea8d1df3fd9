package com.obvevex.teknosa.model.api.request

import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

/**
 * The command is fixed to carts.addCartPickupEntry; unlike the plain cart entry, the data also
 * names a delivery point of service.
 */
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
     * Writes only a presence marker; sessionToken, cartId, warrantySku and data are not carried
     * across the parcel.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(1)
    }
    
    companion object CREATOR : android.os.Parcelable.Creator<AddCartPickupEntryRequest> {
        override fun createFromParcel(parcel: android.os.Parcel): AddCartPickupEntryRequest? {
            // A zero marker yields null; any other value gives a fresh request whose fields are
            // all defaults.
            return if (parcel.readInt() != 0) AddCartPickupEntryRequest() else null
        }
        
        override fun newArray(size: Int): Array<AddCartPickupEntryRequest?> {
            return arrayOfNulls(size)
        }
    }
    
    
    class Data : android.os.Parcelable {
        
        @SerializedName("product")
        var product: Product = Product()
        
        /**
         * Defaults to an instance with an empty name, so the field is never null after
         * construction.
         */
        @SerializedName("deliveryPointOfService")
        var deliveryPointOfService: DeliveryPointOfService = DeliveryPointOfService()
        
        @SerializedName("quantity")
        var quantity: Int = 1
        
        override fun describeContents(): Int {
            return 0
        }
        
        /**
         * Only the marker is written, so product, delivery point and quantity come back as an
         * empty code, an empty name and 1.
         */
        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        
        companion object CREATOR : android.os.Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: android.os.Parcel): Data? {
                return if (parcel.readInt() != 0) Data() else null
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
         * Only a marker is written; the code is lost and reads back as an empty string.
         */
        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        
        companion object CREATOR : android.os.Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: android.os.Parcel): Product? {
                return if (parcel.readInt() != 0) Product() else null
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
         * Only a marker is written; the name is not carried across the parcel.
         */
        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        
        companion object CREATOR : android.os.Parcelable.Creator<DeliveryPointOfService> {
            override fun createFromParcel(parcel: android.os.Parcel): DeliveryPointOfService? {
                // A zero marker yields null; otherwise the name is an empty string.
                return if (parcel.readInt() != 0) DeliveryPointOfService() else null
            }
            
            override fun newArray(size: Int): Array<DeliveryPointOfService?> {
                return arrayOfNulls(size)
            }
        }
        
    }
}
