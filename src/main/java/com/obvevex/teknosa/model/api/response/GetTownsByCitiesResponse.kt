/*
 * Models the reply of a town lookup, which Gson fills from JSON: the outer object holds a Response
 * under "response", and that Response holds the list of Town entries under "towns", each with a
 * code and a name. All three classes use the same Parcelable pattern. writeToParcel writes only
 * the int 1 and no field values. Each CREATOR reads that int back and returns null for 0, or a new
 * instance with default fields for any other value.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class GetTownsByCitiesResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response = Response()

    class Town : Parcelable {
        @SerializedName("code")
        var code: String = ""

        @SerializedName("name")
        var name: String = ""
        // Returns only the name, so the string form of a town leaves out its code, and an empty
        // name gives an empty string.
        override fun toString(): String {
            return name
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ): Unit = with(parcel) {
            writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Town> {
                override fun createFromParcel(parcel: Parcel): Town? {
                    // A parcel written by writeToParcel above starts with 1, so this path yields a
                    // new Town whose code and name are both empty. Only a leading 0 gives null.
                    return if (parcel.readInt() == 0) null else Town()
                }

                override fun newArray(size: Int): Array<Town?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Response : Parcelable {
        @SerializedName("towns")
        var towns: List<Town> = ArrayList<Town>()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ): Unit = with(parcel) {
            writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Response> {
                override fun createFromParcel(parcel: Parcel): Response? {
                    return if (parcel.readInt() == 0) null else Response()
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ): Unit = with(parcel) {
        writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetTownsByCitiesResponse> {
            override fun createFromParcel(parcel: Parcel): GetTownsByCitiesResponse? {
                return if (parcel.readInt() == 0) null else GetTownsByCitiesResponse()
            }

            override fun newArray(size: Int): Array<GetTownsByCitiesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
