/*
 * Holds loyalty data from a JSON response, bound by Gson through the SerializedName keys, and lets
 * each nested model travel through an Android Parcel. The outer class wraps an optional Response,
 * which holds order counts, order lists, amounts, disclosure texts and a LoyaltySegment. The
 * segment holds AdditionalPropertyItem entries whose values are AdditionalPropertyItemValue
 * objects, and the order lists hold LoyaltyOrderItem entries. Each nested class writes its fields
 * in declaration order and reads them back in the same order in its Parcel constructor, calling
 * the nested types' writeToParcel and CREATOR directly, so writer and reader must stay in step
 * field for field. The outer class parcels only a presence marker, so its response is not carried
 * across a Parcel.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * Gson builds it through the no-argument constructor and fills response by reflection; a JSON body
 * without a "response" key leaves that property null.
 */
class GetLoyatyResponse(): BaseResponse() {

    /**
     * Null when the JSON has no "response" object. Because writeToParcel below writes only a
     * marker, a copy rebuilt from a Parcel always has this null.
     */
    @SerializedName("response")
    var response: Response? = null

    /**
     * Every field defaults to null, so Gson leaves absent keys unset. In the Parcel each Int,
     * Double, Boolean, list and segment is preceded by a presence flag, while strings go without
     * one because Parcel encodes a null string itself.
     */
    class Response(
        @SerializedName("crmOrderInfoCount")
        var crmOrderInfoCount: Int? = null,
        @SerializedName("crmOrderInfoCountInTheLastMonth")
        var crmOrderInfoCountInTheLastMonth: Int? = null,
        @SerializedName("crmOrderInfoCountInTheLastYear")
        var crmOrderInfoCountInTheLastYear: Int? = null,
        @SerializedName("crmOrderInfos")
        var crmOrderInfos: List<LoyaltyOrderItem>? = null,
        @SerializedName("crmOrderInfosInTheLastMonth")
        var crmOrderInfosInTheLastMonth: List<LoyaltyOrderItem>? = null,
        @SerializedName("crmOrderInfosInTheLastYear")
        var crmOrderInfosInTheLastYear: List<LoyaltyOrderItem>? = null,
        @SerializedName("crmOrderTotalAmount")
        var crmOrderTotalAmount: Double? = null,
        @SerializedName("disclosureForm")
        var disclosureForm: String? = null,
        @SerializedName("loyaltyDisclosureForm")
        var loyaltyDisclosureForm: String? = null,
        @SerializedName("loyaltyAgreement")
        var loyaltyAgreement: String? = null,
        @SerializedName("isCalculated")
        var isCalculated: Boolean? = null,
        @SerializedName("loyaltySegment")
        var loyaltySegment: LoyaltySegment? = null,
        @SerializedName("loyaltySegmentName")
        var loyaltySegmentName: String? = null,
        @SerializedName("nextLoyaltySegmentName")
        var nextLoyaltySegmentName: String? = null,
        @SerializedName("requiredAmountForNextSegment")
        var requiredAmountForNextSegment: Double? = null,
        @SerializedName("memberOfLoyalty")
        var memberOfLoyalty: Boolean? = null
    ):Parcelable {
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) {
                // The flag is followed by the list size and then that many LoyaltyOrderItem
                // records read through its CREATOR, so two orders arrive as 1, 2, item, item. A
                // flag of 1 with size 0 gives an empty list, which stays distinct from a null
                // list.
                var size = parcel.readInt()
                val list = ArrayList<LoyaltyOrderItem>(size)
                while (size != 0) {
                    list.add(LoyaltyOrderItem.CREATOR.createFromParcel(parcel))
                    size--
                }
                list
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                // The last-month list must come straight after the full list, as writeToParcel
                // emits it; swapping the two blocks would hand each list the other's items.
                var size = parcel.readInt()
                val list = ArrayList<LoyaltyOrderItem>(size)
                while (size != 0) {
                    list.add(LoyaltyOrderItem.CREATOR.createFromParcel(parcel))
                    size--
                }
                list
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                // The last-year list is the third of the three order lists; after it the stream
                // continues with the flagged total amount.
                var size = parcel.readInt()
                val list = ArrayList<LoyaltyOrderItem>(size)
                while (size != 0) {
                    list.add(LoyaltyOrderItem.CREATOR.createFromParcel(parcel))
                    size--
                }
                list
            } else {
                null
            },
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) LoyaltySegment.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        ) {
        }

        // Each nullable var is copied to a local first so the smart cast to non-null holds inside
        // its branch. The write order here must match the Parcel constructor exactly, since
        // nothing in the stream names a field, and a single extra or missing int shifts every
        // later read.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val crmOrderInfoCount = this.crmOrderInfoCount
            if (crmOrderInfoCount != null) {
                parcel.writeInt(1)
                parcel.writeInt(crmOrderInfoCount)
            } else {
                parcel.writeInt(0)
            }
            val crmOrderInfoCountInTheLastMonth = this.crmOrderInfoCountInTheLastMonth
            if (crmOrderInfoCountInTheLastMonth != null) {
                parcel.writeInt(1)
                parcel.writeInt(crmOrderInfoCountInTheLastMonth)
            } else {
                parcel.writeInt(0)
            }
            val crmOrderInfoCountInTheLastYear = this.crmOrderInfoCountInTheLastYear
            if (crmOrderInfoCountInTheLastYear != null) {
                parcel.writeInt(1)
                parcel.writeInt(crmOrderInfoCountInTheLastYear)
            } else {
                parcel.writeInt(0)
            }
            val crmOrderInfos = this.crmOrderInfos
            if (crmOrderInfos != null) {
                parcel.writeInt(1)
                // The count goes before the items so the reader knows how many records to pull.
                // Items are written with flags 0 and without a class name, so only
                // LoyaltyOrderItem.CREATOR can read them back.
                parcel.writeInt(crmOrderInfos.size)
                for (item in crmOrderInfos) {
                    item.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
            val crmOrderInfosInTheLastMonth = this.crmOrderInfosInTheLastMonth
            if (crmOrderInfosInTheLastMonth != null) {
                parcel.writeInt(1)
                parcel.writeInt(crmOrderInfosInTheLastMonth.size)
                for (item in crmOrderInfosInTheLastMonth) {
                    item.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
            val crmOrderInfosInTheLastYear = this.crmOrderInfosInTheLastYear
            if (crmOrderInfosInTheLastYear != null) {
                parcel.writeInt(1)
                parcel.writeInt(crmOrderInfosInTheLastYear.size)
                for (item in crmOrderInfosInTheLastYear) {
                    item.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
            val crmOrderTotalAmount = this.crmOrderTotalAmount
            if (crmOrderTotalAmount != null) {
                parcel.writeInt(1)
                parcel.writeDouble(crmOrderTotalAmount)
            } else {
                parcel.writeInt(0)
            }
            // The three texts carry no flag: writeString records null on its own and readString
            // returns null for it.
            parcel.writeString(disclosureForm)
            parcel.writeString(loyaltyDisclosureForm)
            parcel.writeString(loyaltyAgreement)
            val isCalculated = this.isCalculated
            if (isCalculated != null) {
                parcel.writeInt(1)
                // A Boolean takes two ints when present: true writes 1, 1 and false writes 1, 0,
                // while null writes a single 0. The reader turns the second int back into a
                // Boolean by comparing it with 0.
                parcel.writeInt(if (isCalculated) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            val loyaltySegment = this.loyaltySegment
            if (loyaltySegment != null) {
                parcel.writeInt(1)
                // The segment's own fields follow inline after the flag, in the layout
                // LoyaltySegment.writeToParcel defines, and LoyaltySegment.CREATOR reads them
                // back.
                loyaltySegment.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(loyaltySegmentName)
            // After the segment's last value the stream resumes here with the two segment names,
            // then the flagged required amount and membership Boolean.
            parcel.writeString(nextLoyaltySegmentName)
            val requiredAmountForNextSegment = this.requiredAmountForNextSegment
            if (requiredAmountForNextSegment != null) {
                parcel.writeInt(1)
                parcel.writeDouble(requiredAmountForNextSegment)
            } else {
                parcel.writeInt(0)
            }
            val memberOfLoyalty = this.memberOfLoyalty
            if (memberOfLoyalty != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (memberOfLoyalty) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }

        // None of these objects writes file descriptors, so no content flags are reported; the
        // nested classes below return 0 for the same reason.
        override fun describeContents(): Int {
            return 0
        }

        // Declared as a companion named CREATOR so the framework finds the static creator it needs
        // to rebuild a Response from a Parcel.
        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                return Response(parcel)
            }

            /**
             * Returns an array of the requested length filled with nulls, which Parcelable.Creator
             * uses when reading arrays of this type.
             */
            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Segment details nested in Response. Its Parcel layout starts with the AdditionalPropertyItem
     * list, then mixes flagged numbers and the permission Boolean with unflagged strings, all in
     * declaration order.
     */
    class LoyaltySegment(
        @SerializedName("additionalProperties")
        var additionalProperties: List<AdditionalPropertyItem>? = null,
        @SerializedName("crmId")
        var crmId: String? = null,
        @SerializedName("ciroScaleMaxValue")
        var ciroScaleMaxValue: Double? = null,
        @SerializedName("discountPercentage")
        var discountPercentage: Double? = null,
        @SerializedName("giroScaleMinValue")
        var giroScaleMinValue: Double? = null,
        @SerializedName("hasLoyaltyPermission")
        var hasLoyaltyPermission: Boolean? = null,
        @SerializedName("nextDiscountPercentage")
        var nextDiscountPercentage: Double? = null,
        @SerializedName("nextGiroScaleMinValue")
        var nextGiroScaleMinValue: Double? = null,
        @SerializedName("nextGiroScaleName")
        var nextGiroScaleName: String? = null,
        @SerializedName("scaleEndDate")
        var scaleEndDate: String? = null,
        @SerializedName("scaleName")
        var scaleName: String? = null,
        @SerializedName("scaleSpendingValue")
        var scaleSpendingValue: Double? = null,
        @SerializedName("scaleStartDate")
        var scaleStartDate: String? = null,
        @SerializedName("scaleValidityParameter")
        var scaleValidityParameter: String? = null,
        @SerializedName("scaleValidityTime")
        var scaleValidityTime: Int? = null
    ):Parcelable {
        /**
         * Each argument consumes stream values in turn, so the order of these reads is the order
         * of the fields in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                // Reads the count, then that many AdditionalPropertyItem records. Flag 0 gives
                // null, and flag 1 with count 0 gives an empty list.
                var size = parcel.readInt()
                val list = ArrayList<AdditionalPropertyItem>(size)
                while (size != 0) {
                    list.add(AdditionalPropertyItem.CREATOR.createFromParcel(parcel))
                    size--
                }
                list
            } else {
                null
            },
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null
        ) {
        }

        /**
         * Writes in the order the Parcel constructor reads. Inserting a field in only one of the
         * two would misread every value after it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val additionalProperties = this.additionalProperties
            if (additionalProperties != null) {
                parcel.writeInt(1)
                parcel.writeInt(additionalProperties.size)
                for (item in additionalProperties) {
                    item.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
            // crmId is a string, so it goes straight into the stream with no flag between the list
            // and the first flagged Double.
            parcel.writeString(crmId)
            val ciroScaleMaxValue = this.ciroScaleMaxValue
            if (ciroScaleMaxValue != null) {
                parcel.writeInt(1)
                parcel.writeDouble(ciroScaleMaxValue)
            } else {
                parcel.writeInt(0)
            }
            val discountPercentage = this.discountPercentage
            if (discountPercentage != null) {
                parcel.writeInt(1)
                parcel.writeDouble(discountPercentage)
            } else {
                parcel.writeInt(0)
            }
            val giroScaleMinValue = this.giroScaleMinValue
            if (giroScaleMinValue != null) {
                parcel.writeInt(1)
                parcel.writeDouble(giroScaleMinValue)
            } else {
                parcel.writeInt(0)
            }
            val hasLoyaltyPermission = this.hasLoyaltyPermission
            // hasLoyaltyPermission true writes 1, 1, false writes 1, 0, and null writes only 0.
            if (hasLoyaltyPermission != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (hasLoyaltyPermission) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            val nextDiscountPercentage = this.nextDiscountPercentage
            if (nextDiscountPercentage != null) {
                parcel.writeInt(1)
                parcel.writeDouble(nextDiscountPercentage)
            } else {
                parcel.writeInt(0)
            }
            val nextGiroScaleMinValue = this.nextGiroScaleMinValue
            if (nextGiroScaleMinValue != null) {
                parcel.writeInt(1)
                parcel.writeDouble(nextGiroScaleMinValue)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(nextGiroScaleName)
            parcel.writeString(scaleEndDate)
            parcel.writeString(scaleName)
            val scaleSpendingValue = this.scaleSpendingValue
            if (scaleSpendingValue != null) {
                parcel.writeInt(1)
                parcel.writeDouble(scaleSpendingValue)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(scaleStartDate)
            parcel.writeString(scaleValidityParameter)
            val scaleValidityTime = this.scaleValidityTime
            // scaleValidityTime is the segment's last value; Response reads its next value,
            // loyaltySegmentName, right after it.
            if (scaleValidityTime != null) {
                parcel.writeInt(1)
                parcel.writeInt(scaleValidityTime)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LoyaltySegment> {
            override fun createFromParcel(parcel: Parcel): LoyaltySegment {
                return LoyaltySegment(parcel)
            }

            override fun newArray(size: Int): Array<LoyaltySegment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A key with an optional value object. The key is a plain string, and the value is flagged
     * because it is a nested Parcelable.
     */
    class AdditionalPropertyItem(
        @SerializedName("key")
        var key: String? = null,
        @SerializedName("value")
        var value: AdditionalPropertyItemValue? = null
    ):Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) AdditionalPropertyItemValue.CREATOR.createFromParcel(parcel) else null
        ) {
        }

        /**
         * A present value writes 1 followed by its type and value strings, and a null value writes
         * only 0, the layout the Parcel constructor expects.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            val value = this.value
            if (value != null) {
                parcel.writeInt(1)
                value.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AdditionalPropertyItem> {
            override fun createFromParcel(parcel: Parcel): AdditionalPropertyItem {
                return AdditionalPropertyItem(parcel)
            }

            override fun newArray(size: Int): Array<AdditionalPropertyItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One order record. Only orderAmount carries a flag, so a null amount takes one int and a
     * present one takes an int plus a double, between the crmId string and the two remaining
     * strings.
     */
    class LoyaltyOrderItem(
        @SerializedName("crmId")
        var crmId: String? = null,
        @SerializedName("orderAmount")
        var orderAmount: Double? = null,
        @SerializedName("orderDate")
        var orderDate: String? = null,
        @SerializedName("orderNumber")
        var orderNumber: String? = null
    ):Parcelable {
        /**
         * Reads crmId, the flagged amount, then orderDate and orderNumber, the order writeToParcel
         * uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(crmId)
            val orderAmount = this.orderAmount
            if (orderAmount != null) {
                parcel.writeInt(1)
                parcel.writeDouble(orderAmount)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(orderDate)
            parcel.writeString(orderNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LoyaltyOrderItem> {
            override fun createFromParcel(parcel: Parcel): LoyaltyOrderItem {
                return LoyaltyOrderItem(parcel)
            }

            override fun newArray(size: Int): Array<LoyaltyOrderItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two strings with no flags at all, since writeString and readString handle null themselves.
     */
    class AdditionalPropertyItemValue(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("value")
        var value: String? = null
    ):Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AdditionalPropertyItemValue> {
            override fun createFromParcel(parcel: Parcel): AdditionalPropertyItemValue {
                return AdditionalPropertyItemValue(parcel)
            }

            override fun newArray(size: Int): Array<AdditionalPropertyItemValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Only a presence marker is written; the response body is not parceled
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Pairs with the outer writeToParcel. A marker of 0 gives null and any other value gives a new
     * instance built with the no-argument constructor, so response is not restored.
     */
    companion object CREATOR : Parcelable.Creator<GetLoyatyResponse> {
        override fun createFromParcel(parcel: Parcel): GetLoyatyResponse? =
            if (parcel.readInt() == 0) {
                null
            } else {
                GetLoyatyResponse()
            }

        /**
         * Like the nested creators, returns a null-filled array of the requested length.
         */
        override fun newArray(size: Int): Array<GetLoyatyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
