package app.barcode.scan

import scanner.BarcodeScannedCallback

/**
 * listens for all the result
 */
interface ScanResultListener {
    /**
     * Called per analysed frame; the callback is how a recognised barcode is reported back.
     */
    fun onFrameResult(
        frameInfo: FrameInfo,
        region: BarcodeScanRegion,
        callback: BarcodeScannedCallback
    )

    fun onScanStart()
    fun onScanStop()
}
