/*
 * Models the reply to setting a cart entry: Gson fills the nested response from the "response"
 * key, and parceling delegates straight to that nested object. The outer writer and CREATOR add no
 * marker of their own, so the outer parcel has exactly the nested Response layout: the order
 * entry, quantity, quantityAdded and statusCode, in that order.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class SetCartEntryResponse(@field:SerializedName("response")
                           var response: Response = Response ()) : BaseResponse(){
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the nested response is written, and the flags argument is replaced by 0.
        response.writeToParcel(dest, 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SetCartEntryResponse> = object : Parcelable.Creator<SetCartEntryResponse> {

            override fun createFromParcel(source: Parcel): SetCartEntryResponse =
                    SetCartEntryResponse(Response.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<SetCartEntryResponse?> = arrayOfNulls(size)
        }

    }

    class Response(
            @field:SerializedName("entry")
            var entry: GetCartResponse.OrderEntryItem = GetCartResponse.OrderEntryItem (),
            @field:SerializedName("quantity")
            var quantity : Int = 0,
            @field:SerializedName("quantityAdded")
            var quantityAdded : Int = 0,
            @field:SerializedName("statusCode")
            var statusCode : String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here must match the reader below, because Parcel values are read back by
         * position, not by name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            entry.writeToParcel(dest, 0)
            dest.writeInt(quantity)
            dest.writeInt(quantityAdded)
            dest.writeString(statusCode)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {

                // A null string read from the parcel becomes "", which keeps statusCode non-null
                // as its type requires.
                override fun createFromParcel(source: Parcel): Response =
                        Response(
                                GetCartResponse.OrderEntryItem.CREATOR.createFromParcel(source),
                                source.readInt(),
                                source.readInt(),
                                source.readString() ?: "")

                override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
            }
        }
    }
}
