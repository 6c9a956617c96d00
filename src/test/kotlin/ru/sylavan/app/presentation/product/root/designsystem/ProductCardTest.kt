package ru.sylavan.app.presentation.product.root.designsystem

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickTopBarIcon
import ru.sylavan.app.scrollTo
import ru.sylavan.app.tapAt
import ru.sylavan.app.touchText
import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment
import ru.sylavan.app.presentation.product.info.ds.ProductInfoFragmentDS
import ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewerFragment

/**
 * The product card: a product link opens the card with the backend's product, its gallery,
 * the information about it, the variant chosen in its assortment line, the link of the product
 * shown to share, and its quantity picker.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCardTest : AppWithBackendTest() {

    @Test
    fun cardShowsProductGalleryInfoAssortmentShareAndQuantityPicker() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val card = open("https://www.shop.example/mobileapp/catalog/product/1001").waitFor("Молоко 3,2%, 930 мл")
        // A tap on the photo opens the gallery.
        card.tapAt(205f, 250f)
        card.until("the gallery") { card.fragments().any { it is RalvaTiaViewerFragment } }
        // A tap on the photo in the gallery closes it.
        card.tapAt(205f, 445f)
        card.until("the gallery closed") { card.fragments().none { it is RalvaTiaViewerFragment } }

        card.scrollTo("Молоко питьевое пастеризованное.")
        card.click("Fragment product about button")
        card.until("the information") { card.fragments().any { it is ProductInfoFragmentDS } }
        card.waitFor("4600000000011")
        card.back()

        // the assortment's variant is tapped where it is drawn
        card.touchText("Кефир 1%, 900 г").waitFor("Кефир нежирный.")
        card.clickTopBarIcon()
        val shared = shadowOf(card.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Кефир 1%, 900 г https://www.shop.example/mobileapp/catalog/product/1003", shared.getStringExtra(Intent.EXTRA_TEXT))

        // The quantity picker puts one into the hypermarket's list (kept on the device); a failed
        // update would fall back to the add button.
        card.click("Add to cart title with price").waitFor("[field] 1").settle(3000)
        assertTrue(card.shows("[field] 1"))
    }

    /** A signed-out tap on the card's heart asks for sign-in and adds nothing to the favourites. */
    @Test
    fun signedOutFavouriteTapAsksForSignIn() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        val card = open("https://www.shop.example/mobileapp/catalog/product/1001").waitFor("Молоко 3,2%, 930 мл")
        card.clickTopBarIcon(1)
        card.until("the sign-in prompt") { card.fragments().any { it is FavoritesErrorBottomSheetFragment } }
        assertTrue(backendCall("GET", "v1/tap-bar").contains("\"favorites\":{\"count\":0}"))
    }

    /** A product the backend does not know shows the full-screen "not found" error, not an empty card. */
    @Test
    fun unknownProductShowsFullscreenError() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        open("https://www.shop.example/mobileapp/catalog/product/999999").waitFor("Товар не найден").waitFor("Refresh")
    }
}
