package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse
import kotlinx.android.parcel.Parcelize

class GetProductByCodeResponse : BaseResponse() {

    class Creator : Parcelable.Creator<GetProductByCodeResponse> {
        /**
         * Slots start null and are filled one by one by the caller.
         */
        override fun newArray(size: Int): Array<GetProductByCodeResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads only one int flag: non-zero gives a fresh default response with nothing else
         * restored from the parcel, and zero gives null.
         */
        override fun createFromParcel(source: Parcel): GetProductByCodeResponse? {
            return if (source.readInt() != 0) GetProductByCodeResponse() else null
        }
    }

    /**
     * Every parameter has a default, so a no-arg constructor exists and Gson leaves fields absent
     * from the JSON at these defaults, such as priority 100.
     */
    @Parcelize
    class BadgeItem(
        @SerializedName("atpQuantity")
        var atpQuantity: Int = 0,
        @SerializedName("code")
        var code: String = "",
        @SerializedName("colourFormat")
        var colourFormat: String = "",
        @SerializedName("mobileDisplayName")
        var mobileDisplayName: String = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("imageUrl")
        var imageUrl: String = "",
        @SerializedName("logo")
        var logo: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("newPrice")
        var newPrice: Double = 0.0,
        @SerializedName("percentageDiscount")
        var percentageDiscount: Double = 0.0,
        @SerializedName("priority")
        var priority: Int = 100,
        @SerializedName("promotionCode")
        var promotionCode: String = "",
        @SerializedName("promotionType")
        var promotionType: String = "",
        @SerializedName("promotionValue")
        var promotionValue: Float = 0f,
        var isExpand: ObservableField<Boolean> = ObservableField(false)
    ) : Parcelable

    /**
     * selected starts as an empty Option rather than null, so readers need no null check unless
     * the JSON sends an explicit null.
     */
    @Parcelize
    class BaseOptionItem(
        @SerializedName("options")
        var options: MutableList<Option> = mutableListOf(),
        @SerializedName("selected")
        var selected: Option = Option(),
        @SerializedName("variantType")
        var variantType: String = ""
    ) : Parcelable

    @Parcelize
    class Option(
        @SerializedName("code")
        var code: String = "",
        @SerializedName("priceData")
        var priceData: PriceData = PriceData(),
        @SerializedName("stock")
        var stock: Stock = Stock(),
        @SerializedName("url")
        var url: String = "",
        @SerializedName("variantOptionQualifiers")
        var variantOptionQualifiers: MutableList<VariantOptionQualifiers> = mutableListOf()
    ) : Parcelable

    /**
     * currencyIso falls back to "TRY" when the response omits it; the numeric fields fall back to
     * zero.
     */
    @Parcelize
    class PriceData(
        @SerializedName("currencyIso")
        var currencyIso: String = "TRY",
        @SerializedName("diffPriceValue")
        var diffPriceValue: Double = 0.0,
        @SerializedName("diffPriceValueFormatted")
        var diffPriceValueFormatted: String = "",
        @SerializedName("discountRate")
        var discountRate: Int = 0,
        @SerializedName("formattedValue")
        var formattedValue: String = "",
        @SerializedName("maxQuantity")
        var maxQuantity: Int = 0,
        @SerializedName("minQuantity")
        var minQuantity: Int = 0,
        @SerializedName("listLineId")
        var listLineId: String = "",
        @SerializedName("priceType")
        var priceType: String = "",
        @SerializedName("value")
        var value: Double = 0.0,
        @SerializedName("wasPriceValue")
        var wasPriceValue: Double = 0.0,
        @SerializedName("wasPriceValueFormatted")
        var wasPriceValueFormatted: String = ""
    ) : Parcelable
}
