package app.barcode.scan

import scanner.BarcodeScannedCallback

interface ScanResultCallback {
    /**
     * Same contract as ScanResultListener: frame data, the scan region and a callback for the
     * result.
     */
    fun onFrameResult(
        frameInfo: FrameInfo,
        region: BarcodeScanRegion,
        callback: BarcodeScannedCallback
    )

    fun onScanStart()
    fun onScanStop()
}
