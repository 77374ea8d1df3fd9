package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse
import f.e.c.b0.c

class GetProductByCodeResponse() : BaseResponse() {
    @c("response")
    var response: Response = Response()

    class Principal(
        @c("birthday")
        var birthday: String = "",
        @c("crmid")
        var crmid: String = "",
        @c("currency")
        var currency: LoginResponse.Currency = LoginResponse.Currency(),
        @c("customerId")
        var customerId: String = "",
        @c("deactivationDate")
        var deactivationDate: String = "",
        @c("defaultAddress")
        var defaultAddress: DefaultAddress = DefaultAddress(),
        @c("displayUid")
        var displayUid: String = "",
        @c("firstName")
        var firstName: String = "",
        @c("language")
        var language: LoginResponse.Currency = LoginResponse.Currency(),
        @c("lastName")
        var lastName: String = "",
        @c("name")
        var name: String = "",
        @c("phoneNumber")
        var phoneNumber: String = "",
        @c("title")
        var title: String = "",
        @c("titleCode")
        var titleCode: String = "",
        @c("uid")
        var uid: String = ""
    ) : Parcelable {
        // No file descriptors are written, so the contents mask is 0.
        override fun describeContents(): Int {
            return 0
        }

        // Fields are written flat in declaration order, with nested objects inline and no presence
        // marker. createFromParcel reads them back in exactly this sequence, so adding, removing
        // or reordering a field means changing both together.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(birthday)
            parcel.writeString(crmid)
            currency.writeToParcel(parcel, 0)
            parcel.writeString(customerId)
            parcel.writeString(deactivationDate)
            defaultAddress.writeToParcel(parcel, 0)
            parcel.writeString(displayUid)
            parcel.writeString(firstName)
            // currency and language share a type. Their relative order must match
            // createFromParcel, or the two values trade places with no error.
            language.writeToParcel(parcel, 0)
            parcel.writeString(lastName)
            parcel.writeString(name)
            parcel.writeString(phoneNumber)
            parcel.writeString(title)
            parcel.writeString(titleCode)
            parcel.writeString(uid)
        }

        companion object CREATOR : Parcelable.Creator<Principal> {
            override fun createFromParcel(parcel: Parcel): Principal {
                // Each readString is asserted non-null. This holds because every string field is
                // non-null when written; a parcel holding a null string at one of these positions
                // would throw here.
                return Principal(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    LoginResponse.Currency.CREATOR.createFromParcel(parcel) as LoginResponse.Currency,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    DefaultAddress.CREATOR.createFromParcel(parcel) as DefaultAddress,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    LoginResponse.Currency.CREATOR.createFromParcel(parcel) as LoginResponse.Currency,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /**
             * Returns an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<Principal?> = arrayOfNulls(size)
        }
    }

    class PriceRange(
        @c("maxPrice")
        var maxPrice: PriceData = PriceData(),
        @c("minPrice")
        var minPrice: PriceData = PriceData()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Both fields share one type, so swapping this pair here or in createFromParcel would
            // silently exchange the max and min values rather than fail.
            maxPrice.writeToParcel(parcel, 0)
            minPrice.writeToParcel(parcel, 0)
        }

        companion object CREATOR : Parcelable.Creator<PriceRange> {
            override fun createFromParcel(parcel: Parcel): PriceRange {
                return PriceRange(
                    PriceData.CREATOR.createFromParcel(parcel) as PriceData,
                    PriceData.CREATOR.createFromParcel(parcel) as PriceData
                )
            }

            override fun newArray(size: Int): Array<PriceRange?> = arrayOfNulls(size)
        }
    }

    class ReviewItem(
        @c("alias")
        var alias: String = "",
        @c("comment")
        var comment: String = "",
        @c("date")
        var date: String = "",
        @c("headline")
        var headline: String = "",
        @c("id")
        var id: String = "",
        @c("isExpertReview")
        var isExpertReview: Boolean = false,
        @c("isReviewedNo")
        var isReviewedNo: Boolean = false,
        @c("isReviewedYes")
        var isReviewedYes: Boolean = false,
        @c("principal")
        var principal: Principal = Principal(),
        @c("rating")
        var rating: Float = 0.0f,
        @c("reviewNoCount")
        var reviewNoCount: Int = 0,
        @c("reviewYesCount")
        var reviewYesCount: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(alias)
            parcel.writeString(comment)
            parcel.writeString(date)
            parcel.writeString(headline)
            parcel.writeString(id)
            // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
            parcel.writeInt(if (isExpertReview) 1 else 0)
            parcel.writeInt(if (isReviewedNo) 1 else 0)
            parcel.writeInt(if (isReviewedYes) 1 else 0)
            // The nested Principal is written inline without a marker, so its fields sit between
            // the boolean flags and rating and must be read at that same point.
            principal.writeToParcel(parcel, 0)
            parcel.writeFloat(rating)
            parcel.writeInt(reviewNoCount)
            parcel.writeInt(reviewYesCount)
        }

        companion object CREATOR : Parcelable.Creator<ReviewItem> {
            override fun createFromParcel(parcel: Parcel): ReviewItem {
                return ReviewItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    Principal.CREATOR.createFromParcel(parcel) as Principal,
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ReviewItem?> = arrayOfNulls(size)
        }
    }

    class Target : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the presence marker that createFromParcel checks. Target has no fields, so
            // nothing else follows it.
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Target> {
            // A zero marker means no instance was written.
            override fun createFromParcel(parcel: Parcel): Target? =
                if (parcel.readInt() != 0) Target() else null

            override fun newArray(size: Int): Array<Target?> = arrayOfNulls(size)
        }
    }

    class ProductReferenceItem(
        @c("description")
        var description: String = "",
        @c("preselected")
        var preselected: Boolean = false,
        @c("quantity")
        var quantity: Int = 0,
        @c("referenceType")
        var referenceType: String = "",
        @c("target")
        var target: Response = Response()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeInt(if (preselected) 1 else 0)
            parcel.writeInt(quantity)
            parcel.writeString(referenceType)
            // The nested Response is written last, and the private constructor reads it after
            // referenceType in the same position.
            target.writeToParcel(parcel, 0)
        }

        companion object CREATOR : Parcelable.Creator<ProductReferenceItem> {
            override fun createFromParcel(parcel: Parcel): ProductReferenceItem =
                ProductReferenceItem(parcel)

            override fun newArray(size: Int): Array<ProductReferenceItem?> =
                arrayOfNulls(size)
        }

        /**
         * Argument order mirrors writeToParcel: description, preselected flag, quantity,
         * referenceType, then target.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            Response.CREATOR.createFromParcel(parcel) as Response
        )
    }

    companion object CREATOR : Parcelable.Creator<GetProductByCodeResponse> {
        /**
         * Only a leading int marker is read. A nonzero value gives an instance whose response
         * keeps its default value, and zero gives null.
         */
        override fun createFromParcel(parcel: Parcel): GetProductByCodeResponse? {
            return if (parcel.readInt() != 0) GetProductByCodeResponse() else null
        }

        override fun newArray(size: Int): Array<GetProductByCodeResponse?> = arrayOfNulls(size)
    }
}
