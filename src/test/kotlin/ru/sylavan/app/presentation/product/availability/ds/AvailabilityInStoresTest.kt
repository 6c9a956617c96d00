package ru.sylavan.app.presentation.product.availability.ds

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.scrollTo

/**
 * Availability in stores: on the card of a product the chosen hypermarket lacks, the
 * availability row opens the sheet that lists exactly the stores holding it.
 */
@RunWith(RobolectricTestRunner::class)
class AvailabilityInStoresTest : AppWithBackendTest() {

    @Test
    fun listsOnlyTheStoresHoldingTheProduct() {
        // Cream (1002) is in stock in the northern and western hypermarkets, not the southern one chosen.
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":2}}""")
        val card = open("https://www.shop.example/mobileapp/catalog/product/1002").waitFor("Сливки 10%, 500 мл")
        card.scrollTo("Availability").click("Availability")
        card.waitFor("Гипермаркет Северный").waitFor("Гипермаркет Западный")
        assertFalse(card.shows("Гипермаркет Южный"))
    }
}
