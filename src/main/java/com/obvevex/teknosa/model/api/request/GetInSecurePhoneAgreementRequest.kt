/*
 * Request with no fields of its own; everything it sends comes from BaseRequest and its dotted
 * string. Parceling writes a marker int and restores a new instance.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

class GetInSecurePhoneAgreementRequest : BaseRequest("contents.getInsecurePhoneAgreement") {

    companion object CREATOR : Parcelable.Creator<GetInSecurePhoneAgreementRequest> {
        override fun createFromParcel(parcel: Parcel): GetInSecurePhoneAgreementRequest? {
            // Since the class adds no state, rebuilding from the marker loses nothing that is
            // declared here.
            return if (parcel.readInt() != 0) GetInSecurePhoneAgreementRequest() else null
        }

        override fun newArray(size: Int): Array<GetInSecurePhoneAgreementRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
