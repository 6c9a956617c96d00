package ru.sylavan.app.presentation.scanner.main.ds

import android.Manifest
import android.app.Application
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.signInRegistered
import ru.sylavan.app.tapAt
import scanner.BarcodeScannedCallback

/**
 * Scan a barcode: the scanner link opens the intro, "Start scan" the scanner; a decoded EAN
 * is looked up in the store and its result shows the product it names; an unknown EAN shows that
 * the barcode was not found (the camera permission granted, on a host with no camera).
 */
@RunWith(RobolectricTestRunner::class)
class ScanBarcodeTest : AppWithBackendTest() {

    @Test
    fun scannedBarcodeShowsItsProduct() {
        val scanner = openScanner()
        scanner.scan("4600000000011")
        scanner.waitFor("Молоко 3,2%, 930 мл")
    }

    @Test
    fun unknownBarcodeIsNotFound() {
        val scanner = openScanner()
        scanner.scan("4600000009999")
        scanner.waitFor("Search by barcode error message")
    }

    @Test
    fun secondCodeAfterTheSheetClosedShowsItsProduct() {
        val scanner = openScanner()
        scanner.scan("4600000000011")
        // a tap above the sheet closes it
        scanner.waitFor("Молоко 3,2%, 930 мл").tapAt(205f, 200f).until("the sheet closed") { !scanner.shows("Молоко") }
        scanner.scan("4600000000028")
        scanner.waitFor("Сливки 10%, 500 мл")
    }

    @Test
    fun secondCodeAfterDecliningTheAgeConfirmationShowsItsProduct() {
        AdultPermissionProvider.permission = false
        val scanner = openScanner()
        scanner.scan("4600000000325")
        scanner.waitFor("Age restriction permission").click("No")
        scanner.until("the confirmation closed") { !scanner.shows("Age restriction permission") }
        scanner.scan("4600000000028")
        scanner.waitFor("Сливки 10%, 500 мл")
    }

    @Test
    fun launcherShortcutOpensTheScanner() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        open()
        // signed out: the scanner and the shopping list, no card
        val shortcutManager = ApplicationProvider.getApplicationContext<Application>().getSystemService(ShortcutManager::class.java)!!
        val shortcuts = shortcutManager.dynamicShortcuts
        assertEquals(setOf(AppActivity.SCANNER_ID, AppActivity.SHOPPING_LIST_ID), shortcuts.map { it.id }.toSet())
        AppScreen(launched = shortcuts.first { it.id == AppActivity.SCANNER_ID }.intent).waitFor("Start scan")
        // signed in, the card too
        signInRegistered()
        open()
        assertTrue(shortcutManager.dynamicShortcuts.any { it.id == AppActivity.VIRTUAL_CARD_ID })
    }

    private fun openScanner(): AppScreen {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        // the camera permission granted; the host has no camera, so no frame comes
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val scanner = open("links.shop.example://scanner").waitFor("Start scan")
        scanner.click("Start scan")
        scanner.until("the scanner") { scanner.fragments().any { it is ScannerFragmentDS } }
        return scanner
    }

    /** The camera stand-in gives no frames: the decoded code goes where the frame analyzer hands it. */
    private fun AppScreen.scan(code: String) {
        val frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).asImageBitmap()
        BarcodeScannedCallback(fragment<ScannerFragmentDS>().viewModel, frame)(code)
        settle()
    }
}
