/*
 * Carries profile edits for the "userOperations.updateProfile" operation, and the outer id is sent
 * under "id". The nested Data holds the name, the birth date split into day, month and year ints,
 * the phone number and the SMS validation code. Both the request and Data parcel only a marker
 * int, so each createFromParcel returns an instance with every field at its default.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class UpdateProfileRequest : BaseRequest("userOperations.updateProfile") {
    @SerializedName("data")
    var data: Data = Data()

    @SerializedName("id")
    var id: String = ""

    class Data : Parcelable {
        @SerializedName("firstName")
        var firstName: String = ""

        @SerializedName("lastName")
        var lastName: String = ""

        /**
         * Birth date parts default to 0, and because they are non-null Ints Gson sends 0 as a
         * number rather than leaving the key out.
         */
        @SerializedName("birthDay")
        var birthDay: Int = 0

        @SerializedName("birthMonth")
        var birthMonth: Int = 0

        @SerializedName("birthYear")
        var birthYear: Int = 0

        @SerializedName("phoneNumber")
        var phoneNumber: String = ""

        @SerializedName("smsValidationCode")
        var smsValidationCode: String = ""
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
        // Only a presence flag is written; the properties are not parcelled
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<UpdateProfileRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateProfileRequest? {
            // Reads the single marker int. A nonzero value yields a request holding a new default
            // Data, and zero yields null.
            return if (parcel.readInt() != 0) UpdateProfileRequest() else null
        }

        override fun newArray(size: Int): Array<UpdateProfileRequest?> {
            return arrayOfNulls(size)
        }

    }
}
