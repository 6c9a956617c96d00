/*
 * Interface for a per-frame result hook that takes a string callback, plus scan start and stop
 * hooks.
 */
package app.barcode.scan

interface ScanResultCallback {
    fun onFrameResult(
        frameInfo: FrameInfo,
        region: BarcodeScanRegion,
        callback: (String) -> Unit
    )

    fun onScanStart()
    fun onScanStop()
}
