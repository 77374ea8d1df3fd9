/*
 * Models an installment lookup result: a wrapper whose nested Response holds a card bank, a card
 * type, a list of installment options, a loyalty program and a total, all filled from JSON by Gson
 * through the SerializedName keys. Response and InstallmentItem write themselves to an Android
 * Parcel field by field. Their CREATOR objects read the same fields back in exactly the same
 * order, so a change to one side must be matched on the other. The outer class writes only a
 * one-int marker, so a round trip through its CREATOR yields a fresh instance whose response is
 * the default empty Response.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class FindAllInstallmentsResponse : BaseResponse() {


    /**
     * Defaults to an empty Response rather than null, so readers can reach its fields without a
     * null check.
     */
    @SerializedName("response") var response: Response = Response()

    class Response(
        @SerializedName("cardBank") var cardBank: String = "",
        @SerializedName("cardType") var cardType: String = "",
        @SerializedName("installmentItems") var installmentItems: List<InstallmentItem> = ArrayList(),
        @SerializedName("loyaltyProgram") var loyaltyProgram: GetProductInstallmentsResponse.LoyaltyProgram = GetProductInstallmentsResponse.LoyaltyProgram(),
        @SerializedName("totalAmount") var totalAmount: Double = 0.0) : Parcelable {


        override fun describeContents(): Int {
            return 0
        }

        // Fields are written as cardBank, cardType, the item count, each item, loyaltyProgram,
        // then totalAmount. createFromParcel reads them in this same order, so moving any write
        // misaligns every field read after it.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                this.writeString(cardBank)
                this.writeString(cardType)
                // Item count precedes the items so the creator knows how many to read
                this.writeInt(installmentItems.size)
                installmentItems.forEach {
                    // Each item writes its values inline with no length or type header, so the
                    // reader must call InstallmentItem.CREATOR directly for each one.
                    it.writeToParcel(this, 0)
                }
                loyaltyProgram.writeToParcel(this, 0)
                this.writeDouble(totalAmount)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
                override fun createFromParcel(parcel: Parcel): Response {
                    // A null string read back becomes empty, matching the non-null property type.
                    val cardBank = parcel.readString() ?: ""
                    val cardType = parcel.readString() ?: ""
                    // len is the count written before the items. With zero items the loop does not
                    // run and an empty list is built; with len 3 it reads three consecutive
                    // InstallmentItem blocks.
                    val len = parcel.readInt()
                    val installmentOptions = ArrayList<InstallmentItem>(len)
                    for (i in 0 until len) {
                        installmentOptions.add(InstallmentItem.CREATOR.createFromParcel(parcel))
                    }
                    val loyaltyProgram =
                        GetProductInstallmentsResponse.LoyaltyProgram.CREATOR.createFromParcel(parcel)!!
                    val totalAmount = parcel.readDouble()
                    return Response(
                        cardBank,
                        cardType,
                        installmentOptions,
                        loyaltyProgram,
                        totalAmount
                    )
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls(size)
                }

            }
        }

    }

    /**
     * Only a presence marker of 1 is written and response is not, so the creator below cannot
     * restore response.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FindAllInstallmentsResponse> =
            object : Parcelable.Creator<FindAllInstallmentsResponse> {

                override fun createFromParcel(source: Parcel): FindAllInstallmentsResponse? {
                    // A nonzero marker yields a new default instance and a zero marker yields
                    // null.
                    return if (source.readInt() != 0) FindAllInstallmentsResponse() else null
                }

                override fun newArray(size: Int): Array<FindAllInstallmentsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * isSelected has no SerializedName, so Gson maps it by its field name. It defaults to false
     * and is parcelled along with the other fields.
     */
    class InstallmentItem(
        @SerializedName("amount") var amount: Double = 0.0,
        @SerializedName("countForProvider") var countForProvider: Int = 0,
        @SerializedName("originalCount") var originalCount: Int = 0,
        @SerializedName("additionalCount") var additionalCount: Int = 0,
        var isSelected: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Values are written as amount, countForProvider, originalCount, additionalCount, then
         * isSelected as 1 or 0, which is the order the creator reads them in.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                this.writeDouble(amount)
                this.writeInt(countForProvider)
                this.writeInt(originalCount)
                this.writeInt(additionalCount)
                this.writeInt(if (isSelected) 1 else 0)
            }
        }



        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<InstallmentItem> =
                object : Parcelable.Creator<InstallmentItem> {
                    override fun createFromParcel(source: Parcel): InstallmentItem {
                        // Kotlin evaluates the arguments left to right, so the reads line up with
                        // the write order, and any nonzero int reads back as true.
                        return InstallmentItem(source.readDouble(),
                            source.readInt(),
                            source.readInt(),
                            source.readInt(),
                            source.readInt() != 0)
                    }

                    override fun newArray(size: Int): Array<InstallmentItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
