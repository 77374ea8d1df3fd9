/*
 * Request model for cargo information, whose body is a nested Data holding an optional shipment
 * code and email. The outer request parcels only a marker int, so a restored request gets a new
 * empty Data. Data itself parcels both strings and rebuilds itself from them in the same order, so
 * a Data parceled on its own keeps its values.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetCargoInfoRequest : BaseRequest("contents.getCargoInfo") {

    /**
     * Starts as an empty Data rather than null, so callers can set its fields directly.
     */
    @SerializedName("data")
    var data: Data = Data()

    /**
     * The nested data is not written here, so its values are lost when the outer request is
     * parceled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCargoInfoRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetCargoInfoRequest> {
        override fun createFromParcel(source: Parcel): GetCargoInfoRequest? {
            return if(source.readInt() != 0){
                GetCargoInfoRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<GetCargoInfoRequest?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Constructor arguments only seed the properties declared at the bottom of the class; the
     * methods read those properties.
     */
    class Data(shipmentCode:String? = null,
               email:String? = null) : Parcelable {

        //region Parceable

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Both strings may be null; Parcel writeString accepts null and readString returns it,
            // so nulls survive.
            parcel.writeString(shipmentCode)
            parcel.writeString(email)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data? {
                // Reads in write order, shipment code then email, with no null check because both
                // parameters are nullable.
                return Data(source.readString(),
                                source.readString())
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }

        }

        //endregion

        //region Properties

        //region Shipment Code
        @SerializedName("shipmentCode")
        var shipmentCode: String? = shipmentCode
        //endregion

        //region Email
        @SerializedName("email")
        var email:String? = email
        //endregion

        //endregion
    }
}
