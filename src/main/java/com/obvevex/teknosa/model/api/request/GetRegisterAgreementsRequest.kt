/*
 * Request model with no fields of its own, set apart only by the fixed string it hands to
 * BaseRequest. Its parcel holds one marker int, read back as a fresh instance, or as null when the
 * marker is zero.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.obvevex.teknosa.model.api.BaseRequest

class GetRegisterAgreementsRequest : BaseRequest("contents.getRegisterAgreements") {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetRegisterAgreementsRequest> {
        override fun createFromParcel(parcel: Parcel): GetRegisterAgreementsRequest? {
            return if (parcel.readInt() != 0) GetRegisterAgreementsRequest() else null
        }

        override fun newArray(size: Int): Array<GetRegisterAgreementsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
