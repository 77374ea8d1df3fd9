/*
 * Declares the Gson-mapped model for a shopping-credit reply, a tree of nested classes reached
 * from the top-level response field, and gives every class a Parcelable form. Each writer starts
 * with an int presence flag, and each CREATOR returns null when it reads 0 and a fresh instance
 * otherwise. Only PftResponse puts field data after its flag: a list count with its items, then
 * one string. The other classes write just the flag, so their creators hand back instances holding
 * field defaults. Readers must take values in exactly the order the writers put them.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetProductShoppingCreditResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response = Response()

    /**
     * Only the flag is written and the nested response is not, so a parcel round trip gives a
     * default Response.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * The three non-null fields start as an empty string or a new IngPaymentPlanResponse, so they
     * keep those values when the JSON leaves out their keys.
     */
    class Response : Parcelable {
        @SerializedName("pftResponse")
        var pftResponse: PftResponse? = null

        @SerializedName("type")
        var type: String? = null

        @SerializedName("alisverisKredisiParagraphComponentPdp")
        var alisverisKredisiParagraphComponentPdp: String = ""

        @SerializedName("ingPaymentPlanResponse")
        var ingPaymentPlanResponse: IngPaymentPlanResponse = IngPaymentPlanResponse()

        @SerializedName("yapiKrediTeknoGarantiPDPConditions")
        var yapiKrediTeknoGarantiPDPConditions: String = ""

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response? {
                // Reads the one int that writeToParcel puts: 0 gives null, and any other value
                // gives a Response with default fields.
                return if (parcel.readInt() == 0) null else Response()
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The only class here whose parcel carries field data; both constructor parameters default to
     * null.
     */
    class PftResponse(
            @SerializedName("priceInstallmentInfos")
            var priceInstallmentInfos: MutableList<PaymentPlanItem>? = null,

            @SerializedName("priceRowListLineId")
            var priceRowListLineId: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag, then the item count and the items
            val infos = priceInstallmentInfos
            // A null list and an empty list stay distinct: null writes 0 alone, while an empty
            // list writes 1 and then a count of 0.
            if (infos != null) {
                parcel.writeInt(1)
                parcel.writeInt(infos.size)
                infos.forEach {
                    // Each item adds only its own flag int, so two items give the sequence 1, 2,
                    // 1, 1 before the string.
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
            // Written after the list in both branches, so the reader takes it last; writeString
            // accepts null.
            parcel.writeString(priceRowListLineId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PftResponse> {
            override fun createFromParcel(parcel: Parcel): PftResponse {
                // Mirrors the writer: a 0 flag leaves the list null and goes straight on to the
                // string.
                val priceList = if (parcel.readInt() == 0) null else {
                    var repeat = parcel.readInt()
                    val list: MutableList<PaymentPlanItem> = ArrayList(repeat)
                    // Counts down from the stored size; for 2 it reads two items and stops when
                    // repeat reaches 0.
                    while (repeat != 0) {
                        // Each item takes one flag int; the cast holds because
                        // PaymentPlanItem.writeToParcel always writes 1.
                        list.add(PaymentPlanItem.createFromParcel(parcel) as PaymentPlanItem)
                        repeat--
                    }
                    list
                }
                // The string is read only after the list, matching the write order; reading it
                // first would shift every later value.
                return PftResponse(priceList, parcel.readString())
            }

            override fun newArray(size: Int): Array<PftResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its parcel form is the flag alone, so body and header come back as new default objects after
     * a round trip.
     */
    class IngPaymentPlanResponse : Parcelable {
        @SerializedName("body")
        var body: Body = Body()

        @SerializedName("header")
        var header: Header = Header()
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<IngPaymentPlanResponse> {
            override fun createFromParcel(parcel: Parcel): IngPaymentPlanResponse? {
                return if (parcel.readInt() == 0) null else IngPaymentPlanResponse()
            }

            override fun newArray(size: Int): Array<IngPaymentPlanResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * paymentPlan starts null and is still null after unparcelling, because only the flag is
     * stored.
     */
    class Body : Parcelable {
        @SerializedName("paymentPlan")
        var paymentPlan: MutableList<PaymentPlanItem>? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Body> {
            override fun createFromParcel(parcel: Parcel): Body? {
                return if (parcel.readInt() == 0) null else Body()
            }

            override fun newArray(size: Int): Array<Body?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Header : Parcelable {
        @SerializedName("success")
        var success: Boolean = false

        @SerializedName("message")
        var message: Message = Message()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Header> {
            override fun createFromParcel(parcel: Parcel): Header? {
                return if (parcel.readInt() == 0) null else Header()
            }

            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Message : Parcelable {
        @SerializedName("code")
        var code: String = ""

        @SerializedName("type")
        var type: String = ""
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message? {
                return if (parcel.readInt() == 0) null else Message()
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Inside a parcelled PftResponse list, each item takes up exactly one int.
     */
    class PaymentPlanItem : Parcelable {
        @SerializedName("installment")
        var installment: String = ""

        @SerializedName("installmentAmount")
        var installmentAmount: String = ""

        @SerializedName("totalAmount")
        var totalAmount: String = ""

        @SerializedName("visible")
        var visible: String = ""
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PaymentPlanItem> {
            /**
             * A 0 flag gives null, which the cast in PftResponse.createFromParcel would reject.
             */
            override fun createFromParcel(parcel: Parcel): PaymentPlanItem? {
                return if (parcel.readInt() == 0) null else PaymentPlanItem()
            }

            override fun newArray(size: Int): Array<PaymentPlanItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads only the flag, so the rebuilt object holds a default Response.
     */
    companion object CREATOR : Parcelable.Creator<GetProductShoppingCreditResponse> {
        override fun createFromParcel(parcel: Parcel): GetProductShoppingCreditResponse? {
            return if (parcel.readInt() == 0) null else GetProductShoppingCreditResponse()
        }

        override fun newArray(size: Int): Array<GetProductShoppingCreditResponse?> {
            return arrayOfNulls(size)
        }
    }
}
