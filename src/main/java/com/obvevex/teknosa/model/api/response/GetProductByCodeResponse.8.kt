package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.obvevex.teknosa.model.api.BaseResponse
import f.e.c.b0.c

// Lists inside these types are written as an element count followed by the elements,
// without a per-element presence marker.
class GetProductByCodeResponse(): BaseResponse(), Parcelable {

    /**
     * Only a presence marker of 1 is written and no fields, so reading it back yields a new
     * default instance rather than a copy.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Returning 0 declares that no file descriptors are contained.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetProductByCodeResponse?> {
        override fun createFromParcel(parcel: Parcel): GetProductByCodeResponse? {
            // A marker of 0 yields null, which is why the creator's type is nullable.
            return if (parcel.readInt() != 0) GetProductByCodeResponse() else null
        }

        override fun newArray(size: Int): Array<GetProductByCodeResponse?> {
            return arrayOfNulls(size)
        }
    }


    class CategoryHierarchyItem(
        @c("id")
        var id : String? = null,
        @c("name")
        var name : String? = null,
        @c("query")
        var query : String? = null,
        var type : String? = null,
        @c("subcategories")
        var subcategories : MutableList<CategoryHierarchyItem>? = null


    ) : Parcelable {
        /**
         * Reads must follow the exact order used in writeToParcel: four strings, then the list
         * flag, then the count and children.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0)
                parcel.readInt().let { size ->
                    ArrayList<CategoryHierarchyItem>(size).apply {
                        repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                    }
                }
            else
                null) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(query)
            parcel.writeString(type)
            // A presence flag comes before the count, so a null list reads back as null and an
            // empty list as empty. For example, two children with null lists write 1, 2, then for
            // each child four strings and a 0.
            if (subcategories != null)
                with(subcategories!!) {
                    parcel.writeInt(1)
                    parcel.writeInt(count())
                    // Children are written inline without a class name, so the reader must call
                    // this class's own CREATOR, recursively, in the same order.
                    forEach { it.writeToParcel(parcel, 0) }
                }
            else
                parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CategoryHierarchyItem> {
            override fun createFromParcel(parcel: Parcel): CategoryHierarchyItem {
                return CategoryHierarchyItem(parcel)
            }

            /**
             * Slots start as null, and Parcel fills them when reading typed arrays.
             */
            override fun newArray(size: Int): Array<CategoryHierarchyItem?> {
                return arrayOfNulls(size)
            }

        }


    }



    class VariantItem(
        @c("elements")
        var elements: MutableList<VariantItem> = ArrayList(),

        @c("isLeaf")
        var isLeaf: Boolean = false,

        @c("parentVariantCategory")
        var parentVariantCategory: ParentVariantCategory = ParentVariantCategory(),

        @c("variantOption")
        var variantOption: Option = Option(),

        @c("variantValueCategory")
        var variantValueCategory: VariantValueCategory = VariantValueCategory()


    ) : Parcelable {
        /**
         * Any nonzero int read for isLeaf counts as true, matching the 1 or 0 that is written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<VariantItem>(size).apply {
                    repeat(size) { add(VariantItem.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt() != 0,
            ParentVariantCategory.CREATOR.createFromParcel(parcel),
            Option.CREATOR.createFromParcel(parcel),
            VariantValueCategory.CREATOR.createFromParcel(parcel)
        ) {
        }

        /**
         * Nested objects are written inline with no null marker, so they must stay non-null for
         * the constructor to read them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(elements.size)
            elements.forEach {
                it.writeToParcel(parcel,0)
            }
            parcel.writeInt(if (isLeaf) 1 else 0)
            parentVariantCategory.writeToParcel(parcel, 0)
            variantOption.writeToParcel(parcel, 0)
            variantValueCategory.writeToParcel(parcel, 0)
        }
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VariantItem> {
            override fun createFromParcel(parcel: Parcel): VariantItem {
                return VariantItem(parcel)
            }

            override fun newArray(size: Int): Array<VariantItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    class VariantValueCategory(
        @c("name")
        var name: String = "",

        @c("sequence")
        var sequence: Int = 0,

        @c("superCategories")
        var superCategories: MutableList<ParentVariantCategory> = ArrayList()

    ) : Parcelable {
        /**
         * The !! holds only because writeToParcel always writes a non-null name, and a parcel
         * carrying a null string here throws.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt().let { size ->
                ArrayList<ParentVariantCategory>(size).apply {
                    repeat(size) { add(ParentVariantCategory.CREATOR.createFromParcel(parcel)) }
                }
            }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(sequence)
            parcel.writeInt(superCategories.size)
            superCategories.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VariantValueCategory> {
            override fun createFromParcel(parcel: Parcel): VariantValueCategory {
                return VariantValueCategory(parcel)
            }

            override fun newArray(size: Int): Array<VariantValueCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ElementItem(): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ElementItem?> {
            override fun createFromParcel(parcel: Parcel): ElementItem? {
                // This uses the same marker scheme as the outer response: 1 gives a new empty
                // instance and 0 gives null.
                return if (parcel.readInt() != 0) ElementItem() else null
            }

            override fun newArray(size: Int): Array<ElementItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ParentVariantCategory(
        @c("hasImage")
        var hasImage: Boolean = false,

        @c("name")
        var name: String = "",

        @c("priority")
        var priority: Int = 0

    ) : Parcelable {
        /**
         * Field order is boolean, string, int, and the readers in VariantItem and
         * VariantValueCategory depend on it.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (hasImage) 1 else 0)
            parcel.writeString(name)
            parcel.writeInt(priority)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ParentVariantCategory> {
            override fun createFromParcel(parcel: Parcel): ParentVariantCategory {
                return ParentVariantCategory(parcel)
            }

            override fun newArray(size: Int): Array<ParentVariantCategory?> {
                return arrayOfNulls(size)
            }
        }
    }



    class WarrantyData(

        @c("hasAlreadyWarranty")
        var hasAlreadyWarranty: Boolean = false,

        @c("selectedErpSku")
        var selectedErpSku: String = "",

        @c("warrantyItems")
        var warrantyItems: MutableList<WarrantyItem> = ArrayList()


    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<WarrantyItem>(size).apply {
                    repeat(size) { add(WarrantyItem.CREATOR.createFromParcel(parcel)) }
                }
            }
        ) {
        }

        /**
         * The warranty count precedes the items, and each item is written inline without a
         * per-item marker.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (hasAlreadyWarranty) 1 else 0)
            parcel.writeString(selectedErpSku)
            parcel.writeInt(warrantyItems.size)
            warrantyItems.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WarrantyData> {
            override fun createFromParcel(parcel: Parcel): WarrantyData {
                return WarrantyData(parcel)
            }

            override fun newArray(size: Int): Array<WarrantyData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class WarrantyItem(
        @c("erpSku")
        var erpSku: String = "",

        @c("price")
        var price: PriceData = PriceData(),

        @c("type")
        var type: String = "",

        @c("year")
        var year: Int = 0,

        var selected: Boolean = false

    ) : Parcelable {
        /**
         * The price is read inline between the two strings, so PriceData must consume exactly what
         * its writeToParcel produced.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            PriceData.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(erpSku)
            price.writeToParcel(parcel, 0)
            parcel.writeString(type)
            parcel.writeInt(year)
            parcel.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WarrantyItem> {
            override fun createFromParcel(parcel: Parcel): WarrantyItem {
                return WarrantyItem(parcel)
            }

            override fun newArray(size: Int): Array<WarrantyItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
