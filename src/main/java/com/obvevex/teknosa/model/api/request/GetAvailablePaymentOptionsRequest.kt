/*
 * Request model for payment options: a session value sent as "id", a cart id, a User-Agent string
 * and an optional nested Data block of name and phone. The outer object and Data both parcel the
 * same way, writing a marker int and rebuilding default instances, so no value set on either
 * survives a round trip.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetAvailablePaymentOptionsRequest : BaseRequest("carts.getAvailablePaymentOptions") {

    /**
     * Null until a caller attaches a Data, and not carried through parceling, so a restored
     * request has null here.
     */
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("id")
    var sessionToken:String = ""

    @SerializedName("cartId")
    var cartId:String = ""

    /**
     * Sent as a body field keyed "User-Agent" with a fixed default, not as an HTTP header by this
     * class.
     */
    @SerializedName("User-Agent")
    var userAgent:String = "teknosa-shell Android"

    /**
     * Writes neither data nor the strings, so Creator can only rebuild defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    //This is necessary for the object to be listed as parcelable
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetAvailablePaymentOptionsRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetAvailablePaymentOptionsRequest> {
        override fun createFromParcel(source: Parcel): GetAvailablePaymentOptionsRequest? {
            // Any nonzero marker, which is what writeToParcel writes, gives a request with empty
            // strings and null data.
            return if(source.readInt() != 0){
                GetAvailablePaymentOptionsRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<GetAvailablePaymentOptionsRequest?> {
            return arrayOfNulls(size)
        }

    }

    /*
        User Data
     */
    class Data: Parcelable{

        //region Properties
        @SerializedName("firstname")
        var firstname:String = ""

        /**
         * Each of the three name and phone fields starts empty and is sent under its lowercase
         * key.
         */
        @SerializedName("lastname")
        var lastname:String = ""

        @SerializedName("recipientphone")
        var recipientphone: String = ""

        //endregion

        //region Parcelable
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the marker is written, so the three fields are dropped across parceling.
            parcel.writeInt(1)
        }

        /**
         * Zero states that the parceled content holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data? {
                // Nonzero gives a Data with all three fields empty; zero gives null.
                return if(source.readInt() != 0){
                    Data()
                }else{
                    null
                }
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }

        }
        //endregion

    }
}
