package com.obvevex.teknosa.model.api

import android.content.Intent
import android.os.Parcel
import com.google.gson.Gson
import com.obvevex.teknosa.model.api.response.GetCartResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartExtraTest {
    private val json = """{"status":"SUCCESS","response":{"code":"C1","totalItems":2,
        "totalPriceWithTax":{"currencyIso":"TRY","formattedValue":"198,00 TL","value":198.0},
        "entries":[{"entryNumber":0,"quantity":2,"product":{"code":"P7","name":"Kulaklik",
        "images":[{"url":"/p7.png","format":"thumbnail"}],"stock":{"stockLevel":5,"stockLevelStatus":"inStock"}},
        "totalPrice":{"formattedValue":"198,00 TL","value":198.0}}]}}"""

    /** The cart as CartActivity reads it: parsed from the API's JSON, then handed through an Intent's "cart" extra. */
    @Test
    fun cartSurvivesTheIntentExtra() {
        val parsed = Gson().fromJson(json, GetCartResponse::class.java)
        val parcel = Parcel.obtain()
        Intent().putExtra("cart", parsed.response).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel)
        intent.setExtrasClassLoader(GetCartResponse::class.java.classLoader)

        val cart = intent.getParcelableExtra<GetCartResponse.Response>("cart")!!
        assertEquals("C1", cart.code)
        assertEquals(2, cart.totalItems)
        assertEquals("198,00 TL", cart.totalPriceWithTax.formattedValue)
        val entry = cart.entries.single()
        assertEquals(2, entry.quantity)
        assertEquals("Kulaklik", entry.product.name)
        assertEquals("/p7.png", entry.product.images.single().url)
        assertEquals("inStock", entry.product.stock.stockLevelStatus)
    }

    /** The response's error rule: a single error gives its reason, more than one gives none. */
    @Test
    fun errorReasonOnlyForASingleError() {
        val one = Gson().fromJson("""{"status":"FAILURE","errors":[{"reason":"bad password"}]}""", BaseResponse::class.java)
        assertEquals("bad password", one.getError())
        val two = Gson().fromJson("""{"errors":[{"reason":"a"},{"reason":"b"}]}""", BaseResponse::class.java)
        assertEquals("", two.getError())
    }
}
