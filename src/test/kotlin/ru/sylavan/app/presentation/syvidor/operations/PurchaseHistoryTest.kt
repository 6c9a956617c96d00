package ru.sylavan.app.presentation.syvidor.operations

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.FilesRepository
import ru.sylavan.app.clickDescribed
import ru.sylavan.app.signIn
import ru.sylavan.app.text
import ru.sylavan.app.withinWindow

/**
 * The purchase history (link loyalty) lists the user's online order and in-store purchase;
 * filtered by type and by date; an in-store purchase's receipt is shown and shared as a PDF.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest : AppWithBackendTest() {

    private val order by lazy { text(R.string.order_with_number, "A-1001") }
    private val store = "Гипермаркет Северный"

    @Test
    fun theHistoryListsOrdersAndPurchasesAndFiltersThemByType() {
        val screen = history().waitFor(order).waitFor(store)
        screen.click("Покупки в гипермаркете").until("only in-store purchases") { !screen.shows(order) }.waitFor(store)
    }

    /** A period of one day (today) keeps today's order and leaves out the earlier in-store purchase. */
    @Test
    fun aDateFilterLeavesOutPurchasesOutsideThePeriod() {
        val screen = history().waitFor(store).clickDescribed(text(R.string.filters)).click(text(R.string.operation_date_range))
            .click(LocalDate.now().dayOfMonth.toString()).click(text(R.string.apply)).click(text(R.string.apply))
        screen.until("the purchase filtered out") { !screen.shows(store) }.waitFor(order)
    }

    @Test
    fun anInStorePurchasesReceiptIsShownAndSharedAsPdf() {
        val line = text(R.string.price_with_currency_pattern_rub, "179,80")
        // the purchase's moment (18:42 in Moscow) in the phone's zone, the same in the list and on the receipt
        val time = ZonedDateTime.parse("2026-12-01T18:42:00+03:00").withZoneSameInstant(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm"))
        val screen = history().waitFor(time).click(store).click(text(R.string.purchase_receipt)).waitFor("900001")
            .waitFor("г. Москва, Северное ш., 1").waitFor(time)
        // the sheet opens with its lines on screen, no drag needed
        screen.until("the receipt line within the window") { screen.withinWindow(line) }.clickDescribed(text(R.string.receipt_share))
        val chooser = screen.until("the share sheet") { shadowOf(screen.activity).peekNextStartedActivity() != null }
            .let { shadowOf(screen.activity).nextStartedActivity }
        val send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", send.type)
        val file = IntentCompat.getParcelableExtra(send, Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment!!
        val pdf = koin.get<FilesRepository>().getFileInCacheDir(file).readText()
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Receipt 900001") && pdf.contains("Total 254.70 RUB"))
    }

    /** A signed-in user with one online order (A-1001) and the in-store purchase 900001. */
    private fun history(): AppScreen {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        backendCall("POST", "v1/basket:update-products-quantity", """{"products":[{"product_id":"1001","quantity":2}]}""")
        backendCall("POST", "v1/checkout", "{}")
        return open("links.shop.example://loyalty")
    }
}
