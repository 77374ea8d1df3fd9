/*
 * Maps the registration-agreements reply with Gson and parcels it in two layers. The outer object
 * writes the flag 1 and then hands the same parcel to the nested Response, whose CREATOR reads the
 * ten strings back in the same order. Reading a 0 flag yields null. String fields that are
 * non-null in Kotlin turn a null read into an empty string.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetRegisterAgreementsResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response = Response()

    /**
     * Writes the flag, then the nested Response, which CREATOR reads back after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        response.writeToParcel(parcel, flags)
    }

    /**
     * This Response parcels its data as ten strings in constructor order.
     */
    class Response(
            @SerializedName("communicationAgreement")
            var communicationAgreement: String? = null,

            @SerializedName("disclosureForm")
            var disclosureForm: String = "",

            @SerializedName("explicitConsentStipulated")
            var explicitConsentStipulated: String = "",

            @SerializedName("loyaltyAgreement")
            var loyaltyAgreement: String? = null,

            @SerializedName("membership")
            var membership: String = "",

            @SerializedName("privacyPolicy")
            var privacyPolicy: String = "",

            @SerializedName("commercialMessageDisclosureForm")
            var commercialMessageDisclosureForm: String = "",

            @SerializedName("signUpDisclosureForm")
            var signUpDisclosureForm: String = "",

            @SerializedName("guestCheckoutDisclosureForm")
            var guestCheckoutDisclosureForm: String = "",

            @SerializedName("profileDisclosureForm")
            var profileDisclosureForm: String = ""

    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // communicationAgreement and loyaltyAgreement may be null; writeString records the
            // null, and only these two are read back as null.
            parcel.writeString(communicationAgreement)
            parcel.writeString(disclosureForm)
            parcel.writeString(explicitConsentStipulated)
            parcel.writeString(loyaltyAgreement)
            parcel.writeString(membership)
            parcel.writeString(privacyPolicy)
            parcel.writeString(commercialMessageDisclosureForm)
            parcel.writeString(signUpDisclosureForm)
            parcel.writeString(guestCheckoutDisclosureForm)
            parcel.writeString(profileDisclosureForm)
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                // Arguments are evaluated left to right, so each readString lines up with its
                // constructor parameter; a null read in the second slot, for example, becomes
                // disclosureForm "".
                return Response(parcel.readString(),
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString(),
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetRegisterAgreementsResponse> {
        override fun createFromParcel(parcel: Parcel): GetRegisterAgreementsResponse? {
            // The outer flag is read first, and any value other than 0 means the ten strings
            // follow.
            return if (parcel.readInt() == 0) null else GetRegisterAgreementsResponse().apply {
                // This createFromParcel always returns a Response, so the result is assigned
                // without a null check.
                response = Response.createFromParcel(parcel)
            }
        }

        override fun newArray(size: Int): Array<GetRegisterAgreementsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
