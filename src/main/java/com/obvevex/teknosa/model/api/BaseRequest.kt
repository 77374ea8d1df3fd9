/*
 * Holds the fields shared by API request bodies: Gson writes the subclass's fixed command together
 * with the channel, app token, device app id and app version values under their SerializedName
 * keys. Only the command goes into a Parcel.
 */
package com.obvevex.teknosa.model.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class BaseRequest(

        @SerializedName("command")
        var command: String
) :Parcelable{

    @SerializedName("channel")
    var channel: String = "ANDROID"

    @SerializedName("appToken")
    var appToken: String = "APP_TOKEN_PLACEHOLDER"

    @SerializedName("deviceAppId")
    var deviceAppId: String? = Net.DEVICE_APP_ID

    @SerializedName("mobileAppVersion")
    var appVersion: String? = "5.2.0"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(command)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseRequest> {
        override fun createFromParcel(parcel: Parcel): BaseRequest {
            // Reads back the single string that writeToParcel wrote; every other field starts
            // again from its initializer.
            return BaseRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BaseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
