package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse
import kotlinx.android.parcel.Parcelize

class GetProductByCodeResponse() : BaseResponse(), Parcelable {

    class FeatureUnit(
        @SerializedName("name") var name: String = "",
        @SerializedName("symbol") var symbol: String = "",
        @SerializedName("unitType") var unitType: String = ""
    ) : Parcelable {
        /**
         * Reads must follow the writeToParcel order: name, symbol, unitType. The !! holds because
         * all three fields are non-null Strings, so a string is always written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(name)
                writeString(symbol)
                writeString(unitType)
            }
        }

        /**
         * Zero means no file descriptors are written into the parcel.
         */
        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FeatureUnit> {
            override fun createFromParcel(parcel: Parcel): FeatureUnit {
                return FeatureUnit(parcel)
            }

            /**
             * The framework fills the array after creation; entries stay null until then.
             */
            override fun newArray(size: Int): Array<FeatureUnit?> {
                return arrayOfNulls(size)
            }
        }
    }

    class FeatureValue(
        @SerializedName("value") var value: String = ""
    ) : Parcelable {
        /**
         * Only value is written, so one readString restores it. The !! holds because value cannot
         * be null.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FeatureValue> {
            override fun createFromParcel(parcel: Parcel): FeatureValue {
                return FeatureValue(parcel)
            }

            override fun newArray(size: Int): Array<FeatureValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    class DamageDescription(
        @SerializedName("damageDesc") var damageDesc: String = "",
        @SerializedName("damageType") var damageType: String = ""
    ) : Parcelable {
        /**
         * Reads damageDesc, then damageType, matching writeToParcel. Swapping either side silently
         * swaps the two values.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(damageDesc)
                writeString(damageType)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DamageDescription> {
            override fun createFromParcel(parcel: Parcel): DamageDescription {
                return DamageDescription(parcel)
            }

            override fun newArray(size: Int): Array<DamageDescription?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcelize generates the write and read order, so fields can be added or reordered here
     * without hand-written parcel code. Nested DescriptionItem entries are parcelled through their
     * own generated code.
     */
    @Parcelize
    class Description(
        @SerializedName("descriptions") var descriptions: List<DescriptionItem> = arrayListOf(),
        @SerializedName("type") var type: String = ""
    ) : Parcelable

    @Parcelize
    class DescriptionItem(
        @SerializedName("description") var description: String = "",
        @SerializedName("image") var image: String = "",
        @SerializedName("title") var title: String = ""

    ) : Parcelable

    @Parcelize
    class FutureStockItem(
        @SerializedName("date") var date: String = "",
        @SerializedName("formattedDate") var formattedDate: String = "",
        @SerializedName("stock") var stock: Stock = Stock()

    ) : Parcelable

    @Parcelize
    class PotentialPromotion(
        @SerializedName("code") var code: String = "",
        @SerializedName("couldFireMessages") var couldFireMessages: List<String> = arrayListOf(),
        @SerializedName("description") var description: String = "",
        @SerializedName("enabled") var enabled: Boolean = false,
        @SerializedName("endDate") var endDate: String = "",
        @SerializedName("firedMessages") var firedMessages: List<String> = arrayListOf(),
        @SerializedName("priority") var priority: Int = 0,
        @SerializedName("productBanner") var productBanner: List<Image> = arrayListOf(),
        @SerializedName("promotionGroup") var promotionGroup: String = "",
        @SerializedName("promotionType") var promotionType: String = "",
        @SerializedName("restrictions") var restrictions: List<RestrictionItem> = arrayListOf(),
        @SerializedName("startDate") var startDate: String = "",
        @SerializedName("title") var title: String = ""
    ) : Parcelable

    @Parcelize
    class RestrictionItem(
        @SerializedName("description") var description: String = "",
        @SerializedName("restrictionType") var restrictionType: String = ""
    ) : Parcelable


    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marks a non-null instance; the class carries no parcelled state.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetProductByCodeResponse> {
        override fun createFromParcel(parcel: Parcel): GetProductByCodeResponse? {
            // A zero marker yields null, but writeToParcel here always writes 1, so only a parcel
            // written elsewhere can give null. Nothing else is read, so an instance read back
            // holds only constructor defaults.
            return if (parcel.readInt() != 0) GetProductByCodeResponse() else null
        }

        override fun newArray(size: Int): Array<GetProductByCodeResponse?> {
            return arrayOfNulls(size)
        }
    }


}
