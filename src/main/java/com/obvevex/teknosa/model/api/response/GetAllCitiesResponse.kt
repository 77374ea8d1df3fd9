/*
 * Models the JSON reply that lists cities, each with a code and a name, plus a local selected
 * flag. Gson fills response.cities. Every class here implements Parcelable but writes only a
 * single marker int, and each CREATOR turns a nonzero marker into a new default-valued object and
 * zero into null. After a parcel round trip, the cities list, codes, names and selection are
 * therefore the defaults, not the received values.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class GetAllCitiesResponse : BaseResponse() {

    @SerializedName("response")
    var response = Response()

    class Response : Parcelable {

        // Declared as a read-only List. It stays empty when the reply has no "cities" field.
        @SerializedName("cities")
        var cities: List<City> = arrayListOf()

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Response> {

                override fun createFromParcel(source: Parcel): Response? {
                    // A nonzero marker gives a Response whose cities list is empty, because the
                    // list itself is never written.
                    return with(source) { if (0 != readInt()) Response() else null }
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls(size)
                }

            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

    }

    class City : Parcelable {

        /**
         * Has no SerializedName, but Gson still maps it by its field name. It starts as false.
         */
        var selected: Boolean = false

        @SerializedName("code")
        var code: String = ""

        @SerializedName("name")
        var name: String = ""

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<City> {

                override fun createFromParcel(source: Parcel): City? {
                    // A nonzero marker gives a City with an empty code, an empty name and selected
                    // set to false, since none of them are in the parcel.
                    return with(source) { if (0 != readInt()) City() else null }
                }

                override fun newArray(size: Int): Array<City?> {
                    return arrayOfNulls(size)
                }

            }

        }

        /**
         * Returns the bare name, so turning a City into text, for example in a string template,
         * shows the name and not the code.
         */
        override fun toString(): String {
            return name
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GetAllCitiesResponse> {

            override fun createFromParcel(source: Parcel): GetAllCitiesResponse? {
                return with(source) { if (0 != readInt()) GetAllCitiesResponse() else null }
            }

            override fun newArray(size: Int): Array<GetAllCitiesResponse?> {
                return arrayOfNulls(size)
            }

        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

}
