/*
 * Request model that carries one token to the validate-token call, passing a fixed string to
 * BaseRequest. Parceling writes only a marker int and never the token, so the copy that Creator
 * builds holds an empty token whatever the sent object held.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class ForgottenPasswordValidateTokenRequest : BaseRequest("login.forgottonPasswords.validateToken") {

    //region Properties

    @SerializedName("token")
    var token:String = ""

    //endregion

    //region Parcelable Implementation

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker is the only data written, so nothing sent here is read back except by the
        // nonzero check in createFromParcel.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgottenPasswordValidateTokenRequest> = Creator()
    }

    class Creator : Parcelable.Creator<ForgottenPasswordValidateTokenRequest> {
        override fun createFromParcel(source: Parcel): ForgottenPasswordValidateTokenRequest? {
            return if(source.readInt() != 0){ //if readInt() is not zero then it's true
                ForgottenPasswordValidateTokenRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<ForgottenPasswordValidateTokenRequest?> {
            return arrayOfNulls(size)
        }

    }

    //endregion
}
