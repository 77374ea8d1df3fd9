/*
 * Maps a JSON reply that carries a list of districts onto Gson-annotated fields, nested under a
 * "response" object; each district holds a code and a name. Every class here takes part in Parcel
 * handling in the same minimal way. It writes one marker int, and on read any nonzero marker
 * builds a new default instance, so a parcelled copy carries no field data.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetDistrictsByTownsResponse : BaseResponse() {

    @SerializedName("response")
    var response = Response()


    class Response : Parcelable {

        @SerializedName("districts")
        var districts: List<District> = arrayListOf()


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(p: Parcel): Response? {
                return if (p.readInt() != 0) Response() else null
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }

    class District : Parcelable {

        @SerializedName("code")
        var code: String = ""

        @SerializedName("name")
        var name: String = ""


        /**
         * Returns only the name, so anything that displays a District through toString shows the
         * district name and never the code.
         */
        override fun toString(): String {
            return name
        }


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<District> {
            /**
             * Reads back the marker from writeToParcel: nonzero gives a new District with empty
             * code and name, and zero gives null.
             */
            override fun createFromParcel(p: Parcel): District? {
                return if (p.readInt() != 0) District() else null
            }

            override fun newArray(size: Int): Array<District?> {
                return arrayOfNulls(size)
            }
        }

    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<GetDistrictsByTownsResponse> {
        override fun createFromParcel(parcel: Parcel): GetDistrictsByTownsResponse? {
            return if (parcel.readInt() != 0) GetDistrictsByTownsResponse() else null
        }

        override fun newArray(size: Int): Array<GetDistrictsByTownsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
