package ru.sylavan.app.presentation.agerestrictionpermission

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.presentation.product.root.designsystem.ProductFragmentDS

/**
 * Confirm 18+ content: an adult product's card asks for the age confirmation until the user
 * confirms it in the sheet; after that the card opens without asking. Declining closes the card.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmAdultContentTest : AppWithBackendTest() {

    /** The confirmation lasts for the app's process; each test starts a fresh one. */
    @Before
    fun freshProcess() {
        AdultPermissionProvider.permission = false
    }

    @Test
    fun adultProductAsksUntilConfirmed() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val card = open(WINE).waitFor("Age restriction permission")
        card.click("Yes")
        card.until("the sheet closed over the card") { !card.shows("Age restriction permission") }
        assertTrue(card.shows("Вино красное сухое, 0,75 л"))

        val again = open(WINE).waitFor("Вино красное сухое, 0,75 л").settle(2000)
        assertFalse("not asked after the confirmation", again.shows("Age restriction permission"))
    }

    @Test
    fun decliningTheConfirmationLeavesTheCard() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val card = open(WINE).waitFor("Age restriction permission")
        card.click("No")
        card.until("the card closed") { card.fragments().none { it is ProductFragmentDS } }
    }

    /** In the wine category a tap on the wine asks first; confirming opens its card. */
    @Test
    fun wineCategoryAsksBeforeOpeningTheWine() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val list = open("https://www.shop.example/mobileapp/catalog/category/32").waitFor("Вино красное сухое, 0,75 л")
        list.click("Вино красное сухое, 0,75 л").waitFor("Age restriction permission")
        assertTrue(list.fragments().none { it is ProductFragmentDS })
        list.click("Yes")
        list.until("the wine's card") { list.fragments().any { it is ProductFragmentDS } }
    }

    private companion object {
        const val WINE = "https://www.shop.example/mobileapp/catalog/product/3201"
    }
}
