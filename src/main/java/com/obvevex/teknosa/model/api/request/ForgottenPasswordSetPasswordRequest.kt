/*
 * Request model for the new-password step: Gson writes token and password under the keys given in
 * SerializedName, and a fixed string goes to BaseRequest. Parceling writes only a marker int and
 * never the fields, so an instance rebuilt through CREATOR has both values back at their empty
 * defaults.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class ForgottenPasswordSetPasswordRequest : BaseRequest("login.forgottonPasswords.setPassword") {

    @SerializedName("token")
    var token:String = ""

    @SerializedName("password")
    var password:String = ""

    //This is necessary for the object to be listed as parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgottenPasswordSetPasswordRequest> = Creator()
    }

    class Creator : Parcelable.Creator<ForgottenPasswordSetPasswordRequest> {
        override fun createFromParcel(source: Parcel): ForgottenPasswordSetPasswordRequest? {
            // A zero marker gives null, but writeToParcel here always writes 1, so its own output
            // always gives a new instance.
            return if(source.readInt() != 0){
                ForgottenPasswordSetPasswordRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<ForgottenPasswordSetPasswordRequest?> {
            return arrayOfNulls(size)
        }

    }
}
