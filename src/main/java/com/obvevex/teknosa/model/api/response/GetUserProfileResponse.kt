/*
 * Wraps the user profile reply, mapping the JSON "response" object onto the UserInfo type declared
 * in LoginResponse. Its parcel form is only the int 1, and CREATOR turns a leading 0 into null and
 * any other value into a new instance holding a default UserInfo.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class GetUserProfileResponse : BaseResponse() {
    @SerializedName("response")
    var userInfo: LoginResponse.UserInfo = LoginResponse.UserInfo()

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ): Unit = with(parcel) {
        writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetUserProfileResponse> {
            override fun createFromParcel(parcel: Parcel): GetUserProfileResponse? {
                return if (parcel.readInt() == 0) null else GetUserProfileResponse()
            }

            override fun newArray(size: Int): Array<GetUserProfileResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
