/*
 * Reads OrderSummaryResponse through a plain Moshi adapter: a full checkout summary maps its
 * snake_case keys to properties, and a summary without total is refused.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.sylavan.app.data.model.response.order.OrderSummaryResponse

class OrderSummaryResponseJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(OrderSummaryResponse::class.java)

    @Test fun checkoutSummaryIsReadByItsGeneratedAdapter() {
        // This JSON includes an unknown key and a null bonuses_consume. Delivery price is absent
        // from it and is expected to come back null.
        val summary = adapter.fromJson(
            """{"basket_weight":1200,"quantity":2.0,"quantity_text":"2 товара","basket_cost":19980,
               "basket_price":19980,"discount":2000,"total":17980,"bonuses_consume":null,"unknown":[1]}"""
        )!!
        assertEquals(17980, summary.total)
        assertEquals(19980, summary.basketCost)
        assertEquals("2 товара", summary.quantityText)
        assertNull(summary.deliveryPrice)
    }

    /**
     * The JSON lacks total, and the test passes only if reading it throws JsonDataException.
     */
    @Test(expected = JsonDataException::class)
    fun summaryWithoutTotalIsRefused() {
        adapter.fromJson("""{"basket_weight":0,"quantity":0.0,"quantity_text":"","basket_price":0,"discount":0}""")
    }
}
