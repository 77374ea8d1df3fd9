package com.obvevex.teknosa.model.api.response

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import f.e.c.b0.c

/**
 * Product lookup response. Each nested type writes its fields in a fixed order and its CREATOR
 * reads them back in that same order, so a new field must go in at the same position in both.
 */
class GetProductByCodeResponse : BaseResponse(), Parcelable {
    var baseProduct: String = ""
    var baseProductName: String = ""
    var highQuantityProduct: Boolean = false
    var link: String = ""
    var price: PriceData = PriceData()
    var product: Response = Response()
    var productDiscountRate: String = ""

    @c("stock")
    var stockData: Stock = Stock()
    var productType: String = ""
    var productTypeCode: String = ""
    var productTypeName: String = ""
    var publiclyAvailable: Boolean = false
    var reviewAverage: Float = 0.0f
    var reviewCount: Int = 0
    var reviewCounts: String = ""
    var service: String = ""
    var serviceNames: String = ""
    var videoId: String = ""
    var youtubeEmbedUrl: String = ""
    var variantQualifierName: String = ""
    var variantMatrixElements: List<List<Response>> = listOf()
    var selectedVariantMatrixElements: List<List<Response>> = listOf()

    @c("parentVariantCategory")
    var variantCategory: String = ""
    var variantOptionQualifiers: List<VariantOptionQualifiers> = ArrayList()
    var productImages: List<Image> = ArrayList()
    private var bundles: List<Bundle> = ArrayList()
    private var categories: List<Category> = ArrayList()
    private var features: List<Feature> = ArrayList()
    private var classifications: List<Classification> = ArrayList()

    fun getBundles(): List<Bundle> {
        return bundles
    }

    fun getCategories(): List<Category> {
        return categories
    }

    /**
     * Sorts the stored list itself, in place, on every call, so anyone holding the same list sees
     * the new order. Codes compare as strings, descending: units "mm", "", "cm" come out as "mm",
     * "cm", "". The sort is stable, so features with equal unit codes keep their relative order.
     */
    fun getFeatures(): List<Feature> {
        val featureList = features
        (featureList as MutableList<Feature>).sortByDescending{ it.featureUnit.code }
        return features
    }

    fun getClassifications(): List<Classification> {
        return classifications
    }

    fun setBundles(bundles: List<Bundle>) {
        this.bundles = bundles
    }

    fun setCategories(categories: List<Category>) {
        this.categories = categories
    }

    /**
     * Whatever list is set here is sorted in place later by getFeatures, so it must be mutable.
     */
    fun setFeatures(features: List<Feature>) {
        this.features = features
    }

    fun setClassifications(classifications: List<Classification>) {
        this.classifications = classifications
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is read back; the fields are not restored from the parcel.
    companion object CREATOR : Parcelable.Creator<GetProductByCodeResponse> {
        override fun createFromParcel(parcel: Parcel): GetProductByCodeResponse? {
            // A zero marker gives null. Any other value gives a new instance holding only
            // defaults.
            return if (parcel.readInt() != 0) GetProductByCodeResponse() else null
        }

        override fun newArray(size: Int): Array<GetProductByCodeResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Written as an int and then a string. The reader asserts the string is non-null, so
     * stockLevelStatus must not be null when written.
     */
    class Stock(@c("stockLevel") var stockLevel:Int = 0, @c("stockLevelStatus") var stockLevelStatus:String = ""):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(stockLevel)
            parcel.writeString(stockLevelStatus)
        }

        companion object CREATOR : Parcelable.Creator<Stock> {
            override fun createFromParcel(parcel: Parcel): Stock {
                return Stock(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Stock?> {
                return arrayOfNulls(size)
            }
        }
    }

    class VariantOptionQualifiers(@c("image") var image: Image = Image(), @c("name") var name: String = "", @c("qualifier") var qualifier: String = "", @c("value") var value: String = "") : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            image.writeToParcel(parcel, 0)
            parcel.writeString(name)
            parcel.writeString(qualifier)
            parcel.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<VariantOptionQualifiers> {
            override fun createFromParcel(parcel: Parcel): VariantOptionQualifiers {
                // Kotlin evaluates arguments left to right, so the image is read before the three
                // strings, which matches the order in writeToParcel.
                return VariantOptionQualifiers(Image.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<VariantOptionQualifiers?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Image(@c("altText") var altText: String = "", @c("format") var format: String = "", @c("galleryIndex") var galleryIndex: Int = 100, @c("imageType") var imageType: String = "", @c("url") var url: String = "", var bitmap: Bitmap? = null) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(altText)
            parcel.writeString(format)
            parcel.writeInt(galleryIndex)
            parcel.writeString(imageType)
            parcel.writeString(url)
            // A present bitmap is preceded by a 1. For null, a lone 0 is written. The reader
            // treats any non-zero marker as "bitmap follows".
            bitmap?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // The constructor argument order matches the write order: four strings and an int
                // interleaved, then the bitmap marker.
                return Image(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                        if (parcel.readInt() != 0) Bitmap.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Bundle(@c("items") var items: List<Item> = ArrayList(), @c("price") var price: PriceData = PriceData()) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so the reader knows how many items to consume before the price.
            // An empty list writes 0 and reads back as an empty list.
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
            price.writeToParcel(parcel, 0)
        }

        companion object CREATOR : Parcelable.Creator<Bundle> {
            override fun createFromParcel(parcel: Parcel): Bundle {
                val size = parcel.readInt()
                // The size comes from the parcel, and ArrayList(size) throws if it is negative.
                val items: MutableList<Item> = ArrayList(size)
                repeat(size) {
                    items.add(Item.CREATOR.createFromParcel(parcel))
                }
                val price = PriceData.CREATOR.createFromParcel(parcel)
                return Bundle(items, price)
            }

            override fun newArray(size: Int): Array<Bundle?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Item(@c("products") var products: List<Response> = ArrayList(), @c("quantity") var quantity: Int = 0) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Products are count-prefixed, and quantity follows them. The reader must consume
            // exactly this many products before reading quantity.
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, 0)
            }
            parcel.writeInt(quantity)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                val size = parcel.readInt()
                val products: MutableList<Response> = ArrayList(size)
                repeat(size) {
                    products.add(Response.CREATOR.createFromParcel(parcel))
                }
                val quantity = parcel.readInt()
                return Item(products, quantity)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Category(@c("code") var code: String = "", @c("image") var image: Image = Image(), @c("url") var url: String = "") : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            image.writeToParcel(parcel, 0)
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(parcel.readString()!!, Image.CREATOR.createFromParcel(parcel), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Classification(@c("code") var code: String = "", @c("features") var features: List<Feature> = ArrayList(), @c("name") var name: String = "") : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeInt(features.size)
            for (feature in features) {
                feature.writeToParcel(parcel, 0)
            }
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Classification> {
            override fun createFromParcel(parcel: Parcel): Classification {
                // Values are read into locals so the parcel is consumed in write order: code,
                // count, features, name.
                val code = parcel.readString()!!
                val size = parcel.readInt()
                val features: MutableList<Feature> = ArrayList(size)
                repeat(size) {
                    features.add(Feature.CREATOR.createFromParcel(parcel))
                }
                val name = parcel.readString()!!
                return Classification(code, features, name)
            }

            override fun newArray(size: Int): Array<Classification?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Feature(@c("code") var code: String = "", @c("comparable") var comparable: Boolean = false, @c("description") var description: String = "", @c("featureUnit") var featureUnit: FeatureUnit = FeatureUnit(), @c("featureValues") var featureValues: List<FeatureValue> = ArrayList(), @c("name") var name: String = "", @c("range") var range: Boolean = false, @c("type") var type: String = "") : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            // Booleans are written as 1 or 0. The reader takes any non-zero int as true.
            parcel.writeInt(if (comparable) 1 else 0)
            parcel.writeString(description)
            featureUnit.writeToParcel(parcel, 0)
            parcel.writeInt(featureValues.size)
            for (featureValue in featureValues) {
                featureValue.writeToParcel(parcel, 0)
            }
            parcel.writeString(name)
            parcel.writeInt(if (range) 1 else 0)
            parcel.writeString(type)
        }

        /**
         * The values are joined with ", " and no trailing separator. For example, "4 GB" and "8
         * GB" give "4 GB, 8 GB", a single value gives just that value, and no values give "".
         */
        val featureString: String
            get() {
                var featureStr = ""
                var separator = ""
                for (featureValue in featureValues) {
                    featureStr += separator + featureValue.value
                    separator = ", "
                }
                return featureStr
            }

        companion object CREATOR : Parcelable.Creator<Feature> {
            override fun createFromParcel(parcel: Parcel): Feature {
                val code = parcel.readString()!!
                val comparable = parcel.readInt() != 0
                val description = parcel.readString()!!
                val featureUnit = FeatureUnit.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                val featureValues: MutableList<FeatureValue> = ArrayList(size)
                repeat(size) {
                    featureValues.add(FeatureValue.CREATOR.createFromParcel(parcel))
                }
                val name = parcel.readString()!!
                val range = parcel.readInt() != 0
                val type = parcel.readString()!!
                return Feature(code, comparable, description, featureUnit, featureValues, name, range, type)
            }

            override fun newArray(size: Int): Array<Feature?> {
                return arrayOfNulls(size)
            }
        }
    }
}
