/*
 * Checks that API models survive the two paths the app puts them through: Gson parsing of the
 * server's JSON, then Parcel writing and reading, as when a cart travels in an Intent extra. Each
 * test parses or builds a value, round-trips it through a Parcel with the class's own CREATOR, and
 * compares the fields read back. It also pins down BaseResponse.getError's rule on how many errors
 * yield a reason.
 */
package com.obvevex.teknosa.model.api

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.obvevex.teknosa.model.api.request.AddCartEntryRequest
import com.obvevex.teknosa.model.api.request.AddCartPickupEntryRequest
import com.obvevex.teknosa.model.api.request.AddFavouriteProductRequest
import com.obvevex.teknosa.model.api.request.AfterLoginOperationsRequest
import com.obvevex.teknosa.model.api.request.AkbankDirektPaymentInfoRequest
import com.obvevex.teknosa.model.api.request.ApplyVoucherForCartRequest
import com.obvevex.teknosa.model.api.request.ChangePasswordRequest
import com.obvevex.teknosa.model.api.response.GetCampaignsOrOpportunitiesResponse
import com.obvevex.teknosa.model.api.response.GetCampaignsResponse
import com.obvevex.teknosa.model.api.response.GetCartEntriesCountResponse
import com.obvevex.teknosa.model.api.response.GetCartResponse
import com.obvevex.teknosa.model.api.response.GetLoyaltyOrderResponse
import com.obvevex.teknosa.model.api.response.GetOpportunitiesResponse
import com.obvevex.teknosa.model.api.response.GetPopularSearchResponse
import com.obvevex.teknosa.model.api.response.GetProductReviewsResponse
import com.obvevex.teknosa.model.api.response.GetRegisterAgreementsResponse
import com.obvevex.teknosa.model.api.response.GetStoresResponse
import com.obvevex.teknosa.model.api.response.SearchProductStockByCityResponse
import com.obvevex.teknosa.model.api.response.SearchProductsByTypeResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartExtraTest {
    /**
     * A minimal cart: one entry of quantity 2 whose line total of 198,00 equals the cart total,
     * with guid sent as null to check how null strings come back.
     */
    private val json = """{"status":"SUCCESS","response":{"code":"C1","guid":null,"totalItems":2,
        "totalPriceWithTax":{"currencyIso":"TRY","formattedValue":"198,00 TL","value":198.0},
        "entries":[{"entryNumber":0,"quantity":2,"product":{"code":"P7","name":"Kulaklik",
        "images":[{"url":"/p7.png","format":"thumbnail"}],"stock":{"stockLevel":5,"stockLevelStatus":"inStock"}},
        "totalPrice":{"formattedValue":"198,00 TL","value":198.0}}]}}"""

    /** The cart as CartActivity reads it: parsed from the API's JSON (a null string included), then handed through an Intent's "cart" extra. */
    @Test
    fun cartSurvivesTheIntentExtra() {
        // parsed.response is the cart object that CartFragment and PaymentFragment.newInstance
        // take; the outer envelope does not go into the Intent.
        val parsed = Gson().fromJson(json, GetCartResponse::class.java)
        val parcel = Parcel.obtain()
        // Writing the whole Intent, not only the cart, reproduces the packing an extra goes
        // through between activities.
        Intent().putExtra("cart", parsed.response).writeToParcel(parcel, 0)
        // The position is rewound to 0 before reading; otherwise createFromParcel would start at
        // the end of the written data.
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel)
        // An Intent read from a Parcel keeps its extras unparsed until first access, and this
        // class loader lets that access resolve the app's cart class.
        intent.setExtrasClassLoader(GetCartResponse::class.java.classLoader)

        val cart = intent.getParcelableExtra<GetCartResponse.Response>("cart")!!
        assertEquals("C1", cart.code)
        // guid was null in the JSON and reads back as the empty string after parsing and the
        // Parcel.
        assertEquals("", cart.guid)
        assertEquals(2, cart.totalItems)
        assertEquals("198,00 TL", cart.totalPriceWithTax.formattedValue)
        // single() also asserts that there is exactly one entry.
        val entry = cart.entries.single()
        assertEquals(2, entry.quantity)
        assertEquals("Kulaklik", entry.product.name)
        // Nested objects and lists inside the entry's product, images and stock, survive the
        // Parcel as well.
        assertEquals("/p7.png", entry.product.images.single().url)
        assertEquals("inStock", entry.product.stock.stockLevelStatus)
    }

    /** The response's error rule: a single error gives its reason, more than one gives none. */
    @Test
    fun errorReasonOnlyForASingleError() {
        // With a single error in the errors array, getError returns its reason.
        val one = Gson().fromJson("""{"status":"FAILURE","errors":[{"reason":"bad password"}]}""", BaseResponse::class.java)
        assertEquals("bad password", one.getError())
        // With two errors, getError gives the empty string rather than either reason.
        val two = Gson().fromJson("""{"errors":[{"reason":"a"},{"reason":"b"}]}""", BaseResponse::class.java)
        assertEquals("", two.getError())
    }

    /** Requests handed through a Parcel keep what the caller set on them. */
    @Test
    fun requestsKeepTheirFieldsThroughAParcel() {
        // The apply block writes through data and data.product, so the test relies on a new
        // request already holding both objects.
        val entry = roundTrip(AddCartEntryRequest().apply {
            sessionToken = "T1"; cartId = "C1"; data.product.code = "P7"; data.quantity = 2
        }, AddCartEntryRequest.CREATOR)
        // Comparing lists checks several fields in one assertion and shows all of them when it
        // fails.
        assertEquals(listOf("T1", "C1", "P7"), listOf(entry.sessionToken, entry.cartId, entry.data.product.code))
        assertEquals(2, entry.data.quantity)
        val pickup = roundTrip(AddCartPickupEntryRequest().apply {
            // The pickup request nests a delivery point inside its data, and the point's name must
            // come back too.
            cartId = "C1"; data.product.code = "P7"; data.deliveryPointOfService.name = "Kadikoy"
        }, AddCartPickupEntryRequest.CREATOR)
        assertEquals(listOf("C1", "P7", "Kadikoy"),
            listOf(pickup.cartId, pickup.data.product.code, pickup.data.deliveryPointOfService.name))
        // old and new are both strings, so swapping their order in the Parcel would show up as a
        // mismatch here.
        val password = roundTrip(ChangePasswordRequest().apply { sessionToken = "T1"; old = "eski"; new = "yeni" },
            ChangePasswordRequest.CREATOR)
        assertEquals(listOf("T1", "eski", "yeni"), listOf(password.sessionToken, password.old, password.new))
        val favourite = roundTrip(AddFavouriteProductRequest().apply { sessionToken = "T1"; productId = "P7" },
            AddFavouriteProductRequest.CREATOR)
        assertEquals("P7", favourite.productId)
        val voucher = roundTrip(ApplyVoucherForCartRequest().apply { cartId = "C1"; voucherId = "V9" },
            ApplyVoucherForCartRequest.CREATOR)
        assertEquals(listOf("C1", "V9"), listOf(voucher.cartId, voucher.voucherId))
        // A payment-info request keeps both its session token and its cart id.
        val akbank = roundTrip(AkbankDirektPaymentInfoRequest().apply { sessionToken = "T1"; cartId = "C1" },
            AkbankDirektPaymentInfoRequest.CREATOR)
        assertEquals(listOf("T1", "C1"), listOf(akbank.sessionToken, akbank.cartId))
        val afterLogin = roundTrip(AfterLoginOperationsRequest().apply { sessionToken = "T1" },
            AfterLoginOperationsRequest.CREATOR)
        assertEquals("T1", afterLogin.sessionToken)
    }

    /** Responses parsed from the API's JSON and handed through a Parcel keep their data. */
    @Test
    fun responsesKeepTheirDataThroughAParcel() {
        // Each JSON below holds only the fields the asserts read, so writeToParcel must cope with
        // every other field being left unset.
        val gson = Gson()
        val campaigns = gson.fromJson("""{"response":{"campaigns":[{"code":"K1"}]}}""", GetCampaignsResponse::class.java)
        assertEquals("K1", roundTrip(campaigns, GetCampaignsResponse.CREATOR).response.campaigns.single().code)
        // This response is a top-level JSON array and nullable on the Kotlin side, hence the !!
        // after the round trip.
        val loyalty = gson.fromJson("""{"response":[{"orderCode":"O1","orderAmount":12.5}]}""",
            GetLoyaltyOrderResponse::class.java)
        assertEquals("O1", roundTrip(loyalty, GetLoyaltyOrderResponse.CREATOR).response!!.single().orderCode)
        // The list is parsed from the key campaigns and read back as opportunities.
        val opportunities = gson.fromJson("""{"response":{"campaigns":[{"campaignId":"F1"}]}}""",
            GetOpportunitiesResponse::class.java)
        assertEquals("F1", roundTrip(opportunities, GetOpportunitiesResponse.CREATOR).response.opportunities.single().campaignId)
        val popular = gson.fromJson("""{"response":{"popularSearchItems":[{"name":"telefon"}]}}""",
            GetPopularSearchResponse::class.java)
        assertEquals("telefon", roundTrip(popular, GetPopularSearchResponse.CREATOR).response!!.popularSearchItems!!.single().name)
        val stores = gson.fromJson("""{"response":{"locationText":"Istanbul","stores":[{"name":"Kadikoy"}]}}""",
            GetStoresResponse::class.java)
        val storesBack = roundTrip(stores, GetStoresResponse.CREATOR).response!!
        assertEquals(listOf("Istanbul", "Kadikoy"), listOf(storesBack.locationText, storesBack.stores!!.single().name))
        // A deeper shape: product holds its own response object, image list and stock, and the
        // JSON key stock is read back as stockData.
        val stock = gson.fromJson("""{"response":{"boundEastLongitude":29.1,"stores":[{"name":"Kadikoy"}],
            "product":{"baseProduct":"P0","stock":{"stockLevel":4},"response":{"code":"P1"},"productImages":[{"url":"/p1.png"}]}}}""",
            SearchProductStockByCityResponse::class.java)
        val stockBack = roundTrip(stock, SearchProductStockByCityResponse.CREATOR).response
        // A delta of 0.0 demands the exact double; 29.1 must come back bit for bit.
        assertEquals(29.1, stockBack.boundEastLongitude, 0.0)
        assertEquals("Kadikoy", stockBack.stores.single().name)
        assertEquals(listOf("P0", "P1", "/p1.png"),
            listOf(stockBack.product.baseProduct, stockBack.product.response.code, stockBack.product.productImages.single().url))
        // The stock level inside product is an integer and survives the Parcel unchanged.
        assertEquals(4, stockBack.product.stockData.stockLevel)
        val search = gson.fromJson("""{"response":{"freeTextSearch":"tv","products":[{"code":"P1"}]}}""",
            SearchProductsByTypeResponse::class.java)
        val searchBack = roundTrip(search, SearchProductsByTypeResponse.CREATOR).response
        assertEquals(listOf("tv", "P1"), listOf(searchBack.freeTextSearch, searchBack.products.single().code))
        // A cart count of 3 parsed from the nested response object must read back as the integer
        // 3.
        val count = gson.fromJson("""{"response":{"entryCount":3}}""", GetCartEntriesCountResponse::class.java)
        assertEquals(3, roundTrip(count, GetCartEntriesCountResponse.CREATOR).response.entryCount)
        val agreements = gson.fromJson("""{"response":{"membership":"Uyelik"}}""", GetRegisterAgreementsResponse::class.java)
        assertEquals("Uyelik", roundTrip(agreements, GetRegisterAgreementsResponse.CREATOR).response.membership)
        val reviews = gson.fromJson("""{"response":{"reviews":[{"headline":"Iyi","rating":4.5}]}}""",
            GetProductReviewsResponse::class.java)
        // Only the headline is compared; the rating is parsed and written but not checked.
        assertEquals("Iyi", roundTrip(reviews, GetProductReviewsResponse.CREATOR).response.reviews.single().headline)
    }

    /** A string the server sends as null reads back as empty, and the campaign list survives the Parcel. */
    @Test
    fun campaignWithNullStringsSurvivesAParcel() {
        // There are null strings at two depths, on the campaign itself and inside its currency
        // list.
        val parsed = Gson().fromJson("""{"response":[{"code":"C1","name":null,"currencies":[{"id":"TRY","title":null}]}]}""",
            GetCampaignsOrOpportunitiesResponse::class.java)
        val campaign = roundTrip(parsed, GetCampaignsOrOpportunitiesResponse.CREATOR).response.single()
        // name was null in the JSON and reads back as "", while code keeps its value.
        assertEquals(listOf("C1", ""), listOf(campaign.code, campaign.name))
        // The same null-to-empty rule holds one level down, for the currency title.
        assertEquals(listOf("TRY", ""), listOf(campaign.currencies.single().id, campaign.currencies.single().title))
    }

    /** Writes the value into a Parcel and reads it back through the class's own CREATOR. */
    private fun <T : Any> roundTrip(value: Parcelable, creator: Parcelable.Creator<out T?>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // The position is rewound before reading, as in the Intent test.
        parcel.setDataPosition(0)
        // also returns the value that was read and recycles the Parcel after reading succeeds.
        return creator.createFromParcel(parcel)!!.also { parcel.recycle() }
    }
}
