package app.barcode.scan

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
        callback: (String) -> Unit
    )

    fun onScanStart()
    fun onScanStop()
}
