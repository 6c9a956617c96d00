package analytics

import app.barcode.scan.BarcodeScanRegion
import app.barcode.scan.FrameInfo
import app.barcode.scan.ScanResultCallback
import app.deeplink.FallbackException
import app.graphics.LogTag
import app.logging.CrashReporter2

/**
 * The barcode service of devices without GMS: scanning is not offered there, so every call is
 * reported to the crash reporter.
 */
class AnalyticsLogger(private val crashReporterProvider: CrashReporter2) : ScanResultCallback {

    override fun onFrameResult(frameInfo: FrameInfo, region: BarcodeScanRegion, callback: (String) -> Unit) {
        crashReporterProvider.logError(FallbackException(LogTag.tagOf(this)), "Will be saved to crash manager in non debug mode")
    }

    override fun onScanStart() {
        crashReporterProvider.logError(FallbackException(LogTag.tagOf(this)), "Will be saved to crash manager in non debug mode")
    }

    override fun onScanStop() {
        crashReporterProvider.logError(FallbackException(LogTag.tagOf(this)), "Will be saved to crash manager in non debug mode")
    }
}
