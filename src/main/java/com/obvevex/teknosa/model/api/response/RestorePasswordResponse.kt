/*
 * Password-restore response with no fields of its own; parceling writes a single marker int, and
 * the CREATOR turns that marker back into a new empty instance.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.obvevex.teknosa.model.api.BaseResponse

/**
 * Restore Password Response
 *
 */
class RestorePasswordResponse : BaseResponse() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RestorePasswordResponse> = object : Parcelable.Creator<RestorePasswordResponse> {

            // A zero marker yields null; the writer always emits 1, so its own output reads back
            // as a fresh instance.
            override fun createFromParcel(source: Parcel): RestorePasswordResponse? =
                    source.readInt().takeIf { it != 0 }?.run {
                        RestorePasswordResponse()
                    }

            override fun newArray(size: Int): Array<RestorePasswordResponse?> = arrayOfNulls(size)
        }
    }
}
