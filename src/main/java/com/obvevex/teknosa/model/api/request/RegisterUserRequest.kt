/*
 * Builds the body of a user registration request: Gson writes the nested Data under the JSON key
 * "data", and the base class receives the constant "login.registerUser". Data holds birth date
 * parts, contact and password fields, an SMS code and consent flags, and implements Parcelable so
 * the request can be written to and rebuilt from a Parcel. The outer writeToParcel and CREATOR
 * only delegate to Data's, so the parcel holds exactly Data's fifteen values.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class RegisterUserRequest(
    @SerializedName("data")
    var data: Data = Data(),
) : BaseRequest("login.registerUser") {

    /**
     * Every field has a default, so Data() builds a complete empty form; the birth date is split
     * into three ints that default to 0, and titleCode defaults to "bay".
     */
    class Data(
        @SerializedName("birthDay")
        var birthDay: Int = 0,
        @SerializedName("birthMonth")
        var birthMonth: Int = 0,
        @SerializedName("birthYear")
        var birthYear: Int = 0,
        @SerializedName("email")
        var email: String = "",
        @SerializedName("firstName")
        var firstName: String = "",
        @SerializedName("lastName")
        var lastName: String = "",
        @SerializedName("mobileNumber")
        var mobileNumber: String = "",
        @SerializedName("pwd")
        var pwd: String = "",
        @SerializedName("smsValidationCode")
        var smsValidationCode: String = "",
        @SerializedName("subscribeNewsletter")
        var subscribeNewsletter: Boolean = false,
        @SerializedName("titleCode")
        var titleCode: String = "bay",
        @SerializedName("consentSms")
        var consentSms: Boolean = false,
        @SerializedName("consentEmail")
        var consentEmail: Boolean = false,
        @SerializedName("consentPhoneCall")
        var consentPhoneCall: Boolean = false,
        @SerializedName("consentKvkk")
        var consentKvkk : Boolean = false
    ) : Parcelable {

        /**
         * Writes the fifteen fields in constructor order, with each boolean stored as 1 or 0; for
         * example subscribeNewsletter = true writes 1. createFromParcel reads them back in this
         * same order, so adding, removing or moving a field here must be mirrored there, or every
         * later value lands in the wrong slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(birthDay)
            parcel.writeInt(birthMonth)
            parcel.writeInt(birthYear)
            parcel.writeString(email)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(mobileNumber)
            parcel.writeString(pwd)
            parcel.writeString(smsValidationCode)
            parcel.writeInt(if(subscribeNewsletter) 1 else 0)
            // titleCode is a string between two boolean slots, matching its place as the eleventh
            // constructor parameter.
            parcel.writeString(titleCode)
            parcel.writeInt(if(consentSms) 1 else 0)
            parcel.writeInt(if(consentEmail) 1 else 0)
            parcel.writeInt(if(consentPhoneCall) 1 else 0)
            parcel.writeInt(if(consentKvkk) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Arguments are positional and follow the write order; readString()!! throws if a
                // slot holds null, and readInt() != 0 maps 1 back to true and 0 to false.
                return Data(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes nothing of its own, so the outer parcel is exactly Data's; 0 is passed as flags
     * rather than the received value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<RegisterUserRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterUserRequest {
            // Reads Data from the current parcel position, mirroring writeToParcel.
            return RegisterUserRequest(Data.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RegisterUserRequest?> {
            return arrayOfNulls(size)
        }
    }
}
