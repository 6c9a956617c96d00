package ru.sylavan.app.presentation.payments.addcard

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.net.URL
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import androidx.test.platform.app.InstrumentationRegistry
import androidx.webkit.WebViewFeature
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.cartHolds
import ru.sylavan.app.chooseDelivery
import ru.sylavan.app.presentation.PaymentWebViewActivity
import ru.sylavan.app.presentation.payments.webview.PaymentWebViewFragment
import ru.sylavan.app.signInRegistered
import ru.sylavan.app.tap
import ru.sylavan.app.type
import spay.sdk.PaymentLauncher
import spay.sdk.SPaySdkApp

/**
 * At checkout a new bank card is typed on the add-card page (encrypted with the gateway's
 * key), confirmed on the bank's 3-D Secure page, saved among the payment methods, and removed
 * again; a too-short number is refused at its field before anything is sent. SberPay is offered beside
 * the cards: with the SberPay app ready the binding is paid there (its stand-in takes no payment), and
 * the unpaid outcome is shown while no card is bound; without the app it is bound on the bank's page
 * in the payment browser, once confirmed there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PayByCardTest.HostWebViewFeatures::class])
class PayByCardTest : AppWithBackendTest() {

    /** The host has no WebView package: it supports none of the optional WebView features (its framework check says it does). */
    @Implements(WebViewFeature::class)
    class HostWebViewFeatures {
        companion object {
            @JvmStatic
            @Implementation
            fun isFeatureSupported(feature: String): Boolean = false
        }
    }

    private fun toAddCardPage(): AppScreen {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 12.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")
        screen.click("Complete order").click("Картой или наличными при получении").click("Add new card")
        screen.until("the add-card page") { screen.fragments().any { it is AddPaymentCardFragment } }
        return screen
    }

    /** The host's WebView loads no page: the bank's page is fetched as the browser would and its redirect handed to the screen. */
    private fun AppScreen.confirmOnTheBanksPage() {
        until("the bank's page") { fragments().any { it is PaymentWebViewFragment } }
        val webView = fragments().filterIsInstance<PaymentWebViewFragment>().last().requireView().findViewById<WebView>(R.id.webView)!!
        val page = URL(shadowOf(webView).lastLoadedUrl).readText()
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect(page))
        settle()
    }

    /** The redirect a bank's page makes (its refresh to the link it returns by). */
    private fun redirect(page: String): WebResourceRequest = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(Regex("url=([^\"]+)\"").find(page)!!.groupValues[1])
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun aCardConfirmedBy3DSecureIsSavedAndCanBeRemoved() {
        val screen = toAddCardPage()
        screen.type(R.id.et_card_number, "4111111111111111").type(R.id.et_expiration_date, "12/30")
            .type(R.id.et_cvv_code, "123").type(R.id.et_fio, "ANNA IVANOVA")
        screen.tap(R.id.chb_save_card).tap(R.id.btn_add)

        screen.confirmOnTheBanksPage()

        screen.until("the card saved on the server") { backendCall("GET", "v2/checkout:payment-methods").contains("\"card_number_end\":\"1111\"") }
        screen.until("back at checkout") { screen.fragments().none { it is AddPaymentCardFragment || it is PaymentWebViewFragment } }
        // the payment-method sheet is shown again, with the new card among the methods
        screen.waitFor("1111")
        // the row swiped open and its delete tapped
        fun View.cardRow(): View? = when {
            id == R.id.swipeLayout && findViewById<TextView>(R.id.cardTextView)?.text?.contains("1111") == true -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).cardRow() }
            else -> null
        }
        screen.roots().firstNotNullOf { it.cardRow() }.findViewById<View>(R.id.deleteCardLayout)!!.performClick()
        screen.until("the card removed on the server") { !backendCall("GET", "v2/checkout:payment-methods").contains("\"card_number_end\":\"1111\"") }
        screen.until("and from the sheet") { !screen.shows("1111") }
    }

    @Test
    fun aTooShortCardNumberIsRefusedAtItsFieldBeforeAnyRequest() {
        val screen = toAddCardPage()
        screen.type(R.id.et_card_number, "41111111111").type(R.id.et_expiration_date, "12/30")
            .type(R.id.et_cvv_code, "123").type(R.id.et_fio, "ANNA IVANOVA")

        screen.tap(R.id.btn_add)

        screen.waitFor("Card number validation")
        assertTrue(screen.fragments().any { it is AddPaymentCardFragment })
        assertFalse(screen.fragments().any { it is PaymentWebViewFragment })
    }

    @Test
    fun sberPayIsOfferedAndItsUnpaidBindingBindsNoCard() {
        SPaySdkApp.testReady = true
        try {
            signInRegistered()
            chooseDelivery()
            cartHolds("1001" to 12.0)
            val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")
            screen.click("Complete order").click("Картой или наличными при получении")

            screen.click("Привязать SberPay").waitFor(PaymentLauncher.NOT_PAID)

            assertFalse(screen.fragments().any { it is PaymentWebViewFragment })
            assertFalse(backendCall("GET", "v2/checkout:payment-methods").contains("\"payment_system\":\"sberpay\""))
        } finally {
            SPaySdkApp.testReady = false
        }
    }

    @Test
    fun sberPayWithoutItsAppIsBoundOnTheBanksPageOnceConfirmedThere() {
        signInRegistered()
        chooseDelivery()
        cartHolds("1001" to 12.0)
        val screen = open("links.shop.example://basket").waitFor("Молоко 3,2%, 930 мл")
        screen.click("Complete order").click("Картой или наличными при получении")

        screen.click("Привязать SberPay")

        // the bank's page opens in the payment browser; shown, it binds nothing
        val browser = Robolectric.buildActivity(PaymentWebViewActivity::class.java, shadowOf(screen.activity).nextStartedActivity).setup().get()
        val webView = browser.findViewById<WebView>(R.id.webView)
        val page = URL(shadowOf(webView).lastLoadedUrl).readText()
        assertFalse(backendCall("GET", "v2/checkout:payment-methods").contains("\"payment_system\":\"sberpay\""))
        // confirmed there, the bank returns by the app's success link, which the browser hands to the app
        val confirmed = URL(Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]).readText()
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect(confirmed))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen.activity, shadowOf(browser).nextStartedActivity)

        screen.until("SberPay bound on the server") { backendCall("GET", "v2/checkout:payment-methods").contains("\"payment_system\":\"sberpay\"") }
        screen.until("and listed in the sheet instead of its button") { screen.shows("SberPay") && !screen.shows("Привязать SberPay") }
    }
}
