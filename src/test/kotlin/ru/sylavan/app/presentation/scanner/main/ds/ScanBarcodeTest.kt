package ru.sylavan.app.presentation.scanner.main.ds

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.startApp
import ru.sylavan.app.withApp
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.scanner.main.ScanResult
import ru.sylavan.app.runMainLooperUntil

/**
 * Job 13, scan a barcode: a decoded EAN is looked up in the store and opens the result
 * with the product it names; an unknown EAN shows "barcode not found".
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScanBarcodeTest {

    @Test
    fun scannedBarcodeFindsItsProductAndUnknownOneIsNotFound() = withApp {
        val koin = startApp()
        val scanner = koin.get<ScannerViewModelDS> { parametersOf(false, koin.get<AppActivityViewModel>()) }
        // The store of an earlier scan (the backend stand-in lacks the old favourite-store route).
        scanner.storeId = "1"

        scanner.handleProductBarcode("4600000000103")
        runMainLooperUntil { scanner.scanResult.value != null }
        val result = scanner.scanResult.value as ScanResult.ReadyToShowProduct
        assertEquals("Сыр моцарелла, 125 г", scanner.sessionStore.get(result.resultId)!!.name)

        scanner.resumeRecognition()
        scanner.handleProductBarcode("4600000009999")
        runMainLooperUntil { scanner.state.display == ScannerDisplay.BarcodeNotFound }
    }

    /** The view model resumes on the main looper after its HTTP calls on background threads. */
    private fun runMainLooperUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
