/*
 * Maps a JSON reply whose response may hold an Action made of id, title, query, type and paging
 * values. Unlike its sibling wrappers, both response and action are nullable and default to null.
 * Response writes its optional Action behind a 1 or 0 flag, and its creator reads that flag first
 * to decide whether an Action block follows. Action writes its six fields in a fixed order that
 * its creator mirrors. The outer class writes only a marker int, so its creator returns a new
 * instance whose response is null.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetActionByUrlAndTypeResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response? = null

    class Response(
        @SerializedName("action")
        var action: Action? = null) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
                override fun createFromParcel(parcel: Parcel): Response {
                    val action: Action?
                    action = if (parcel.readInt() != 0) Action.CREATOR.createFromParcel(parcel) else null
                    return Response(action)
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Inside run the receiver is the Action, so writeToParcel resolves to Action's own
            // method after the flag 1 is written. The block returns Unit rather than null, so the
            // elvis branch runs only when action is null.
            action?.run {
                dest.writeInt(1)
                writeToParcel(dest, 0)
            } ?: run {
                dest.writeInt(0)
            }
        }
    }

    /**
     * Every parameter has a default, so Action() builds with null strings, page 0 and pageSize 20.
     */
    class Action (@SerializedName("id")
                  var id: String? = null,
                  @SerializedName("title")
                  var title: String? = null,
                  @SerializedName("query")
                  var query: String? = null,
                  @SerializedName("type")
                  var type: String? = null,
                  @SerializedName("page")
                  var page: Int = 0,
                  @SerializedName("pageSize")
                  var pageSize: Int = 20) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(query)
            parcel.writeString(type)
            parcel.writeInt(page)
            parcel.writeInt(pageSize)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
                // Reads id, title, query, type, page and pageSize in the write order. A string
                // written as null reads back as null, which the nullable properties accept.
                override fun createFromParcel(parcel: Parcel): Action {
                    return Action(parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt(),
                            parcel.readInt())
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }


    /**
     * Only the marker 1 is written and response is dropped, so the creator below rebuilds an
     * instance with response null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetActionByUrlAndTypeResponse> = object : Parcelable.Creator<GetActionByUrlAndTypeResponse> {
            override fun createFromParcel(source: Parcel): GetActionByUrlAndTypeResponse? {
                return if (source.readInt() != 0) GetActionByUrlAndTypeResponse() else null
            }

            override fun newArray(size: Int): Array<GetActionByUrlAndTypeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
