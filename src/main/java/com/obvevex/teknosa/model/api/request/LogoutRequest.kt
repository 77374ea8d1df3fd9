/*
 * Carries the id sent with a logout request. Parceling keeps only a presence marker, so id is not
 * written and comes back as "".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class LogoutRequest() : BaseRequest("login.lgOut") {
    @SerializedName("id")
    var id: String = ""

    companion object CREATOR : Parcelable.Creator<LogoutRequest> {
        override fun createFromParcel(parcel: Parcel): LogoutRequest? {
            return if (parcel.readInt() != 0) LogoutRequest() else null
        }

        override fun newArray(size: Int): Array<LogoutRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes a 1 so that createFromParcel returns an instance rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
