/*
 * Holds the login reply that Gson fills from JSON keys: a refresh token under "rid", a session
 * token under "id" and a nested user record under "response", next to whatever BaseResponse
 * carries. The nested UserInfo, Currency and Language types move through an Android Parcel field
 * by field. Each parcel constructor reads its values in the exact order its writeToParcel writes
 * them. A nullable nested object travels behind an int presence flag, and the errors list travels
 * as a count followed by its items. The outer reply writes only a marker int, so its creator
 * rebuilds an instance with default fields.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.obvevex.teknosa.model.api.BaseResponse
import com.obvevex.teknosa.model.api.Errors
import com.google.gson.annotations.SerializedName

class LoginResponse() : BaseResponse() {
    @SerializedName("rid")
    var refreshToken: String? = null


    @SerializedName("id")
    var sessionToken: String? = null

    @SerializedName("response")
    var userInfo: UserInfo? = null


   /**
    * User record that the login, token-login and refresh-token replies all use. Every property has
    * a default, so UserInfo() gives an empty record. CRMId defaults to "" and defaultAddress to an
    * empty Address rather than null, so callers can read them without null checks.
    */
   class UserInfo(@SerializedName("type") var type : String? = null,
                  @SerializedName("name") var name : String? = null,
                  @SerializedName("uid") var uid : String? = null,
                  @SerializedName("firstName") var firstName : String? = null,
                  @SerializedName("lastName") var lastName : String? = null,
                  @SerializedName("phoneNumber") var phoneNumber : String? = null,
                  @SerializedName("birthday") var birthday : String? = null,
                  @SerializedName("currency") var currency:Currency? = null,
                  @SerializedName("customerId") var customerId : String? = null,
                  @SerializedName("CRMId") var CRMId : String = "",
                  @SerializedName("displayUid") var displayUid : String? = null,
                  @SerializedName("language") var language:Language? = null,
                  @SerializedName("errors") var errors : List<Errors> = listOf(),
                  @SerializedName("defaultAddress") var defaultAddress : GetAddressesResponse.Address = GetAddressesResponse.Address()):  Parcelable {
        /**
         * Reads fields in the same order writeToParcel writes them, so a change on one side must
         * be mirrored on the other or every later read shifts. A null CRMId reads back as "".
         * Currency and Language are parsed only when the int before them is non-zero.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) Currency(parcel) else null,
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString(),
            if (parcel.readInt() != 0) Language(parcel) else null,
            mutableListOf<Errors>().apply {
                // The count is read once, before the loop starts. A stored 2 makes the loop read
                // two Errors records, and a 0 gives an empty list.
                for (i in 0 until parcel.readInt()) {
                    add(Errors.CREATOR.createFromParcel(parcel) as Errors)
                }
            },
            GetAddressesResponse.Address.CREATOR.createFromParcel(parcel) as GetAddressesResponse.Address
        )

        /**
         * The write order here is the contract the parcel constructor above depends on.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(name)
            parcel.writeString(uid)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(phoneNumber)
            parcel.writeString(birthday)
            // A 1 before the Currency data tells the reader to parse it, while a lone 0 stands for
            // null, so a missing currency costs one int in the parcel.
            if (currency != null) {
                parcel.writeInt(1)
                // The !! is needed because currency is a mutable property, which the compiler does
                // not smart-cast after the null check.
                currency!!.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(customerId)
            parcel.writeString(CRMId)
            parcel.writeString(displayUid)
            if (language != null) {
                parcel.writeInt(1)
                language!!.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            // The size goes first so the reader knows how many Errors records follow.
            parcel.writeInt(errors.size)
            for (err in errors) {
                err.writeToParcel(parcel, 0)
            }
            // defaultAddress is non-null, so it is written without a flag and is always read back.
            defaultAddress.writeToParcel(parcel, 0)

        }

        /**
         * Returns 0 because nothing here writes file descriptors into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel readers use this creator to rebuild UserInfo through the parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                return UserInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    class Currency(@SerializedName("active") var active:Boolean? = null,
                   @SerializedName("isocode") var isocode: String? = null,
                   @SerializedName("name") var name: String? = null,
                   @SerializedName("symbol") var symbol : String? = null) : Parcelable {
        /**
         * The first int is a presence flag. A 0 means active is null; otherwise a second int holds
         * the value, with non-zero meaning true. For example, a written 1,0 reads back as false,
         * and a lone 0 reads back as null.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // presence flag, followed by the value when present
            val active = this.active
            if (active != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (active) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(isocode)
            parcel.writeString(name)
            parcel.writeString(symbol)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Currency> {
            override fun createFromParcel(parcel: Parcel): Currency {
                return Currency(parcel)
            }

            override fun newArray(size: Int): Array<Currency?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Uses the same parcel layout as Currency, with nativeName in place of symbol.
     */
    class Language(@SerializedName("active") var active: Boolean? = null,
                   @SerializedName("isocode") var isocode: String? = null,
                   @SerializedName("name") var name: String? = null,
                   @SerializedName("nativeName") var nativeName: String? = null) : Parcelable {
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // presence flag, followed by the value when present
            val active = this.active
            if (active != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (active) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(isocode)
            parcel.writeString(name)
            parcel.writeString(nativeName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Language> {
            override fun createFromParcel(parcel: Parcel): Language {
                return Language(parcel)
            }

            override fun newArray(size: Int): Array<Language?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Writes only a marker int. refreshToken, sessionToken, userInfo and any base fields are not
     * put into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<LoginResponse?> {
        override fun createFromParcel(parcel: Parcel): LoginResponse? {
            // A non-zero marker yields a fresh LoginResponse with every field at its default, and
            // a 0 yields null.
            return if (parcel.readInt() != 0) LoginResponse() else null
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }

}
