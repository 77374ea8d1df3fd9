/*
 * Maps a payment-options API reply from JSON through Gson's SerializedName keys and lets its parts
 * travel in an Android Parcel. The nested Response holds per-method agreement texts, a card
 * request, the cart, enable flags, info strings and bank-transfer details. Each nested Parcelable
 * writes its fields in a fixed order, and its parcel constructor reads them back in that same
 * order. Nullable values are preceded by an int marker, where 0 means null. The outer class
 * parcels only one marker int.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * Top-level payload whose JSON "response" object fills the nested Response.
 */
class GetAvailablePaymentOptionsResponse : BaseResponse() {

    /**
     * Starts as an empty Response, so it holds defaults until Gson sets it.
     */
    @SerializedName("response")
    var response = Response()

    /**
     * Six members may be null: agreementsForAkbank, cart, enableAKBANKCreditPayment, redirectTo,
     * errorMessages and akbankInfo. All other members default to empty objects, "" or false.
     */
    class Response(
        @SerializedName("agreementsForAkbank")
        var agreementsForAkbank: Agreements? = null,
        @SerializedName("agreementsForCard")
        var agreementsForCard: Agreements = Agreements(),
        @SerializedName("agreementsForIng")
        var agreementsForIng: Agreements = Agreements(),
        @SerializedName("agreementsForTeknoKredi")
        var agreementsForTeknoKredi: Agreements = Agreements(),
        @SerializedName("agreementsForWireAndEft")
        var agreementsForWireAndEft: Agreements = Agreements(),
        @SerializedName("cardPaymentRequest")
        var cardPaymentRequest: CardPaymentRequest = CardPaymentRequest(),
        @SerializedName("cart")
        var cart: GetCartResponse.Response? = null,
        @SerializedName("enableCreditCartPayment")
        var enableCreditCartPayment: Boolean = false,
        @SerializedName("enableINGCreditPayment")
        var enableINGCreditPayment: Boolean = false,
        @SerializedName("enablePaymentCreditPayment")
        var enablePaymentCreditPayment: Boolean = false,
        @SerializedName("enableTeknoKrediPayment")
        var enableTeknoKrediPayment: Boolean = false,
        @SerializedName("enableAKBANKCreditPayment")
        var enableAKBANKCreditPayment: Boolean? = null,
        @SerializedName("enableWireAndEftPayment")
        var enableWireAndEftPayment: Boolean = false,
        @SerializedName("redirectTo")
        var redirectTo: String? = null,
        @SerializedName("errorMessages")
        var errorMessages: List<String>? = null,
        @SerializedName("ingInfo")
        var ingInfo: String = "",
        @SerializedName("teknoKrediInfo")
        var teknoKrediInfo: String = "",
        @SerializedName("wireCreditTabsInfo")
        var wireCreditTabsInfo: String = "",
        @SerializedName("akbankInfo")
        var akbankInfo: String? = null,
        @SerializedName("wireTransferEftInfo")
        var wireTransferEftInfo: WireTransferEftInfo = WireTransferEftInfo()
    ) : Parcelable {

        // Must read in exactly the order writeToParcel writes, so adding or moving a field means
        // changing both. Each nullable object reads a presence int first and reads the object only
        // when that int is nonzero. Booleans come back as int != 0. Strings that must not be null
        // fall back to "" when the parcel holds null.
        constructor(parcel: Parcel) : this(
            parcel.run { if (readInt() != 0) Agreements(this) else null },
            Agreements(parcel),
            Agreements(parcel),
            Agreements(parcel),
            Agreements(parcel),
            CardPaymentRequest(parcel),
            parcel.run { if (readInt() != 0) GetCartResponse.Response.CREATOR.createFromParcel(this) else null },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.run { if (readInt() != 0) readInt() != 0 else null },
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString(),
            WireTransferEftInfo(parcel)
        )

        // Nested objects are written through their own writeToParcel with no type tag, so the
        // reader must call the matching constructor at the same position.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The elvis branch runs only when the field is null, because the let block returns
            // Unit, not null. For example, a null field writes a single 0 and the reader then
            // skips Agreements(parcel).
            agreementsForAkbank?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
            agreementsForCard.writeToParcel(parcel, 0)
            agreementsForIng.writeToParcel(parcel, 0)
            agreementsForTeknoKredi.writeToParcel(parcel, 0)
            agreementsForWireAndEft.writeToParcel(parcel, 0)
            cardPaymentRequest.writeToParcel(parcel, 0)
            // Read back through GetCartResponse.Response.CREATOR, so that class's write and read
            // order governs these bytes.
            cart?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
            parcel.writeInt(if (enableCreditCartPayment) 1 else 0)
            parcel.writeInt(if (enableINGCreditPayment) 1 else 0)
            parcel.writeInt(if (enablePaymentCreditPayment) 1 else 0)
            parcel.writeInt(if (enableTeknoKrediPayment) 1 else 0)
            // This Boolean has three states and takes one or two ints: null writes (0), false
            // writes (1, 0) and true writes (1, 1).
            enableAKBANKCreditPayment?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
            parcel.writeInt(if (enableWireAndEftPayment) 1 else 0)
            parcel.writeString(redirectTo)
            // A null list is written as a length of -1, which createStringArrayList reads back as
            // null.
            parcel.writeStringList(errorMessages)
            parcel.writeString(ingInfo)
            parcel.writeString(teknoKrediInfo)
            parcel.writeString(wireCreditTabsInfo)
            // akbankInfo stays nullable on read, unlike the three info strings before it.
            parcel.writeString(akbankInfo)
            wireTransferEftInfo.writeToParcel(parcel, 0)
        }

        // Zero, since no file descriptors are written.
        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
        // Parcel lookup needs.
        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                return Response(parcel)
            }

            /**
             * Returns an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }

        }
    }


    /**
     * Agreement texts for one payment method. All four are nullable strings, so null survives a
     * parcel round trip unchanged.
     */
    class Agreements(
        @SerializedName("briefingFrom")
        var briefingFrom: String? = null,
        @SerializedName("distantSalesAgreement")
        var distantSalesAgreement: String? = null,
        @SerializedName("rightOfWithDrawal")
        var rightOfWithDrawal: String? = null,
        @SerializedName("extendedWarrantyAgreement")
        var extendedWarrantyAgreement: String? = null
    ) : Parcelable {
        /**
         * Same four-string order as writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(briefingFrom)
            parcel.writeString(distantSalesAgreement)
            parcel.writeString(rightOfWithDrawal)
            parcel.writeString(extendedWarrantyAgreement)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Agreements> {
            override fun createFromParcel(parcel: Parcel): Agreements {
                return Agreements(parcel)
            }

            override fun newArray(size: Int): Array<Agreements?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * URLs and token for the card payment form. All three are non-null with "" as the default.
     */
    class CardPaymentRequest(
        @SerializedName("creditActionUrl")
        var creditActionUrl: String = "",
        @SerializedName("debitActionUrl")
        var debitActionUrl: String = "",
        @SerializedName("token")
        var token: String = ""
    ) : Parcelable {
        /**
         * A null string in the parcel, which Gson stores for an explicit JSON null, reads back
         * as "" so each field stays non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        /**
         * Order must match the parcel constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(creditActionUrl)
            parcel.writeString(debitActionUrl)
            parcel.writeString(token)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CardPaymentRequest> {
            override fun createFromParcel(parcel: Parcel): CardPaymentRequest {
                return CardPaymentRequest(parcel)
            }

            override fun newArray(size: Int): Array<CardPaymentRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Bank-transfer recipient details as six non-null strings defaulting to "".
     */
    class WireTransferEftInfo(
        @SerializedName("accountNumber")
        var accountNumber: String = "",
        @SerializedName("branchCode")
        var branchCode: String = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("iban")
        var iban: String = "",
        @SerializedName("longDescription")
        var longDescription: String = "",
        @SerializedName("recipientName")
        var recipientName: String = ""
    ) : Parcelable {
        /**
         * Reads the six strings in declared order, turning a null read into "".
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        /**
         * Same order as the parcel constructor, ending with recipientName.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accountNumber)
            parcel.writeString(branchCode)
            parcel.writeString(description)
            parcel.writeString(iban)
            parcel.writeString(longDescription)
            parcel.writeString(recipientName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WireTransferEftInfo> {
            override fun createFromParcel(parcel: Parcel): WireTransferEftInfo {
                return WireTransferEftInfo(parcel)
            }

            override fun newArray(size: Int): Array<WireTransferEftInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes only the marker 1 and none of the response fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Reads the marker written above.
     */
    companion object CREATOR : Parcelable.Creator<GetAvailablePaymentOptionsResponse> {
        override fun createFromParcel(parcel: Parcel): GetAvailablePaymentOptionsResponse? {
            // Returns a new instance holding only default values when the marker is nonzero, and
            // null when it is zero.
            return if (parcel.readInt() != 0) GetAvailablePaymentOptionsResponse() else null
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<GetAvailablePaymentOptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
