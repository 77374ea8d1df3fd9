/*
 * Holds a response with a string lookup table and a tree of app parameters (per-platform
 * force-update settings, an under-construction flag and two URLs), filled from JSON by Gson
 * through the SerializedName keys and passed between Android components as a Parcelable. Each
 * class writes its own fields in writeToParcel and reads them back in a private Parcel
 * constructor, which its CREATOR companion calls. The reader must take values in exactly the order
 * and count the writer used. Every nullable child object is framed by an int marker: 1 followed by
 * the child's fields, or 0 alone. The parent hands off to the child's writeToParcel and CREATOR,
 * so nesting unfolds depth first.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

/**
 * Both parts may be null, so a parcel carries the messages marker and its payload first, then the
 * parameters marker and its payload.
 */
class GetMessagesResponse(
    @SerializedName("messages")
    var messages: Messages? = null,
    @SerializedName("parameters")
    var parameters: TSAParameters? = null
) : BaseResponse(), Parcelable {

    class Messages(
        @SerializedName("tr")
        var tr: HashMap<String, String>? = null
    ) : Parcelable {
        /**
         * Returns "" when tr is null, when the key is absent, or when the stored value is null;
         * with tr = {"a" to "b"}, getMessages("a") gives "b" and getMessages("x") gives "".
         */
        fun getMessages(key: String) = tr?.get(key) ?: ""

        // Entries are read as written, nulls included
        @Suppress("UNCHECKED_CAST")
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                // A zero marker means tr was null when written, so no size or entries follow it.
                if (it != 0) {
                    // The size is both the initial capacity and the number of key/value pairs to
                    // read, each pair key first and value second, as writeToParcel lays them down.
                    val size = parcel.readInt()
                    HashMap<String?, String?>(size).apply {
                        for (i in 0 until size) {
                            put(parcel.readString(), parcel.readString())
                        }
                    } as HashMap<String, String>
                } else null
            }
        )

        /**
         * Writes 1, the entry count, then each key followed by its value, or only 0 for a null
         * map; pair order follows HashMap iteration, which the reader does not depend on because
         * it re-inserts by key.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            tr?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeString(it.key)
                    parcel.writeString(it.value)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
         * Parcelable machinery looks up; createFromParcel only forwards to the private
         * constructor.
         */
        companion object CREATOR : Parcelable.Creator<Messages> {
            override fun createFromParcel(parcel: Parcel): Messages {
                return Messages(parcel)
            }

            override fun newArray(size: Int): Array<Messages?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TSAParameters(
        @SerializedName("forceUpdate") var forceUpdate: ForceUpdate? = null,
        @SerializedName("cdnImageUrl") var cdnImageUrl: String? = null,
        @SerializedName("underConstruction") var underConstruction: UnderConstruction? = null,
        @SerializedName("sourceUrl") var sourceUrl: String? = null
    ) : Parcelable {

        /**
         * Layout is forceUpdate marker and fields, cdnImageUrl, underConstruction marker and
         * fields, then sourceUrl; the strings need no marker because writeString and readString
         * carry null themselves.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it != 0) ForceUpdate.CREATOR.createFromParcel(parcel) else null
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it != 0) UnderConstruction.CREATOR.createFromParcel(parcel) else null
            },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            forceUpdate?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)

            parcel.writeString(cdnImageUrl)

            underConstruction?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)

            parcel.writeString(sourceUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TSAParameters> {
            override fun createFromParcel(parcel: Parcel): TSAParameters {
                return TSAParameters(parcel)
            }

            override fun newArray(size: Int): Array<TSAParameters?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ForceUpdate(
        @SerializedName("ios") var ios: ForceUpdatePlatform? = null,
        @SerializedName("android") var android: ForceUpdatePlatform? = null,
        @SerializedName("huawei") var huawei: ForceUpdatePlatform? = null
    ) : Parcelable {
        /**
         * The three platform entries each have their own marker, in the order ios, android,
         * huawei; if android is null it writes a single 0 and reads back as null while ios and
         * huawei keep their data.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it != 0) ForceUpdatePlatform.CREATOR.createFromParcel(parcel) else null
            },
            parcel.readInt().let {
                if (it != 0) ForceUpdatePlatform.CREATOR.createFromParcel(parcel) else null
            },
            parcel.readInt().let {
                if (it != 0) ForceUpdatePlatform.CREATOR.createFromParcel(parcel) else null
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ios?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)

            android?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)

            huawei?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ForceUpdate> {
            override fun createFromParcel(parcel: Parcel): ForceUpdate {
                return ForceUpdate(parcel)
            }

            override fun newArray(size: Int): Array<ForceUpdate?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ForceUpdatePlatform(
        @SerializedName("forceUpdate") var forceUpdate: Boolean = false,
        @SerializedName("forceUpdateMinVersion") var forceUpdateMinVersion: String? = null,
        @SerializedName("forceUpdateMarketUrl") var forceUpdateMarketUrl: String? = null
    ) : Parcelable {
        /**
         * The Boolean travels as an int, 1 for true and 0 for false; on reading, any non-zero
         * value counts as true.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (forceUpdate) 1 else 0)
            parcel.writeString(forceUpdateMinVersion)
            parcel.writeString(forceUpdateMarketUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ForceUpdatePlatform> {
            override fun createFromParcel(parcel: Parcel): ForceUpdatePlatform {
                return ForceUpdatePlatform(parcel)
            }

            override fun newArray(size: Int): Array<ForceUpdatePlatform?> {
                return arrayOfNulls(size)
            }
        }
    }

    class UnderConstruction(
        @SerializedName("status") var status: Boolean? = null,
        @SerializedName("message") var message: String? = null
    ) : Parcelable {
        /**
         * status has three states, so it takes up to two ints: a presence marker, then 1 or 0 for
         * the value when present.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it != 0) parcel.readInt() != 0 else null
            },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The inner writeInt(1) runs before the outer call writes the value, so true lays down
            // 1 then 1, false lays down 1 then 0, and null lays down a single 0, which matches
            // what the constructor reads back.
            parcel.writeInt(
                status?.let {
                    parcel.writeInt(1)
                    if (it) 1 else 0
                } ?: 0
            )
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UnderConstruction> {
            override fun createFromParcel(parcel: Parcel): UnderConstruction {
                return UnderConstruction(parcel)
            }

            override fun newArray(size: Int): Array<UnderConstruction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the two markers in the same order writeToParcel writes them; each child's CREATOR
     * takes all of its own fields before the next marker is read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it != 0) Messages.CREATOR.createFromParcel(parcel) else null
        },
        parcel.readInt().let {
            if (it != 0) TSAParameters.CREATOR.createFromParcel(parcel) else null
        }
    )

    /**
     * Children always get flags 0 here, whatever flags this call received.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        messages?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        parameters?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<GetMessagesResponse> {
        override fun createFromParcel(parcel: Parcel): GetMessagesResponse {
            return GetMessagesResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetMessagesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
