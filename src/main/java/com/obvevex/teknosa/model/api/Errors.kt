/*
 * Parcelable error entry with the same five Gson keys and the same string-by-string parcel layout
 * as BaseResponse.Error, but every constructor argument is required. writeToParcel and
 * createFromParcel must keep one order: message, reason, subject, subjectType, type.
 */
package com.obvevex.teknosa.model.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Errors(
        
        @SerializedName(value = "message")
        var message: String,
        
        @SerializedName(value = "reason")
        var reason: String,
        
        @SerializedName("subject")
        var subject: String,
        
        @SerializedName(value = "subjectType")
        var subjectType: String,
        
        @SerializedName(value = "type")
        var type: String

) : Parcelable {
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(reason)
        parcel.writeString(subject)
        parcel.writeString(subjectType)
        parcel.writeString(type)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<Errors> {
        override fun createFromParcel(parcel: Parcel): Errors {
            // The !! rejects a null string in any slot; because every field is a non-null String,
            // a parcel written by writeToParcel holds none.
            return Errors(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }
        
        override fun newArray(size: Int): Array<Errors?> {
            return arrayOfNulls(size)
        }
    }
}
