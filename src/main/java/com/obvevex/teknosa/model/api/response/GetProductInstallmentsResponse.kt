/*
 * Models a product's installment options: the "response" key maps to a list of Installment, each
 * with a total amount, InstallmentItem rows, a LoyaltyProgram and several Any? fields whose
 * runtime type Gson picks while parsing. Every Parcelable here writes only the int 1, and each
 * creator turns a nonzero int into a fresh default object and 0 into null. As a result, parcelling
 * keeps none of the parsed values.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetProductInstallmentsResponse : BaseResponse() {

    /**
     * The Kotlin name differs from the JSON key, so the SerializedName annotation is what links
     * the field to the key.
     */
    @SerializedName("response")
    var installments: List<Installment> = ArrayList()

    class Installment : Parcelable {
        @SerializedName("campaign")
        var campaign: Any? = null

        @SerializedName("campaignOnline")
        var campaignOnline: Any? = null

        @SerializedName("cardBank")
        var cardBank: Any? = null

        @SerializedName("cardType")
        var cardType: Any? = null

        @SerializedName("token")
        var token: Any? = null

        @SerializedName("totalAmount")
        var totalAmount: Double = 0.0

        @SerializedName("installmentItems")
        var installmentItems: List<InstallmentItem> = ArrayList()

        @SerializedName("loyaltyProgram")
        var loyaltyProgram: LoyaltyProgram = LoyaltyProgram()

        // This is a data-binding observable that starts at false, so bound views are notified
        // whenever set is called on it.
        var isExpand: ObservableField<Boolean> = ObservableField(false)

        // Only a presence marker is parcelled; the fields are not.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // As a result, a parcelled Installment reads back with a zero total, empty lists and
            // isExpand set to false.
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Installment> {
            override fun createFromParcel(source: Parcel): Installment? {
                // A nonzero marker yields an Installment built by the no-argument constructor, so
                // every field has its initializer's value.
                return if (source.readInt() != 0) Installment()
                else null
            }

            override fun newArray(size: Int): Array<Installment?> = arrayOfNulls(size)
        }
    }

    class InstallmentItem : Parcelable {
        @SerializedName("additionalCount")
        var additionalCount: Int = 0

        @SerializedName("amount")
        var amount: Double = 0.0

        @SerializedName("countForProvider")
        var countForProvider: Int = 0

        @SerializedName("originalCount")
        var originalCount: Int = 0

        @SerializedName("installmentName")
        var installmentName: String = ""

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the marker is written, so the amounts and counts are lost in a round trip
            // through a Parcel.
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<InstallmentItem> {
            override fun createFromParcel(source: Parcel): InstallmentItem? {
                // A 0 gives null. Anything else gives an item with zero amounts and an empty
                // installmentName.
                return if (source.readInt() != 0) InstallmentItem()
                else null
            }

            override fun newArray(size: Int): Array<InstallmentItem?> = arrayOfNulls(size)
        }
    }

    class LoyaltyProgram : Parcelable {
        @SerializedName("visibleOnPDP")
        var visibleOnPDP: Boolean = false

        @SerializedName("name")
        var name: String = ""

        @SerializedName("mediaUrl")
        var mediaUrl: String = ""

        @SerializedName("campaignType")
        var campaignType: String = ""

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The loyalty fields are not written, so the creator rebuilds the defaults: false and
            // empty strings.
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<LoyaltyProgram> {
            override fun createFromParcel(source: Parcel): LoyaltyProgram? {
                // Nothing is read after the marker, so the Parcel's position advances by one int.
                return if (source.readInt() != 0) LoyaltyProgram()
                else null
            }

            override fun newArray(size: Int): Array<LoyaltyProgram?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The installments list is not written, so a copy read back from a Parcel holds an empty
        // list.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetProductInstallmentsResponse> {
        override fun createFromParcel(source: Parcel): GetProductInstallmentsResponse? {
            // The marker alone decides between a new empty response and null.
            return if (source.readInt() != 0) GetProductInstallmentsResponse()
            else null
        }

        override fun newArray(size: Int): Array<GetProductInstallmentsResponse?> = arrayOfNulls(size)
    }
}
