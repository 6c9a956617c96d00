/*
 * Runs ML Kit barcode detection on camera frames for a fixed set of formats, and hands each pass
 * to a new BarcodeListHandler bound to that frame, scan region and callback. isPaused is the state
 * the two share: onScanStart clears it, while onScanStop and a successful read set it. Detection
 * runs asynchronously, so the handler reads the flag only when its pass completes.
 */
package app.barcode

import app.barcode.scan.BarcodeScanRegion
import app.barcode.scan.FrameInfo
import app.barcode.scan.ScanResultCallback
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.barcode.BarcodeScanner as MlDetector

class BarcodeScanner : ScanResultCallback {

    private val detector: MlDetector
    var isPaused = false
        get(): Boolean {
            return field
        }
        set(paused: Boolean) {
            field = paused
        }

    /**
     * Five formats: EAN-8, EAN-13, UPC-A, UPC-E and Code 128.
     */
    init {
        // setBarcodeFormats takes one format plus a vararg, so the list is split into a first
        // element and a four-slot array of the rest.
        val moreFormats = IntArray(4)
        val requestedFormats = intArrayOf(
            Barcode.FORMAT_EAN_8, Barcode.FORMAT_EAN_13, Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E, Barcode.FORMAT_CODE_128
        )
        val firstFormat = requestedFormats[0]
        moreFormats[0] = requestedFormats[1]
        moreFormats[1] = requestedFormats[2]
        moreFormats[2] = requestedFormats[3]
        moreFormats[3] = requestedFormats[4]
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(firstFormat, *moreFormats).build()
        detector = BarcodeScanning.getClient(options)
    }

    override fun onFrameResult(
        frame: FrameInfo,
        scanRegion: BarcodeScanRegion,
        onResult: (String) -> Unit
    ) {
        // A zero or negative region size would give a degenerate reticle, so such frames are
        // skipped without any callback.
        if (scanRegion.width > 0 && scanRegion.height > 0) {
            val data = frame.image
            val size = frame.size
            val width = size.width
            val height = size.height
            val rotation = frame.rotation

            // The frame is an NV21 byte array.
            val image = InputImage.fromByteArray(data, width, height, rotation, InputImage.IMAGE_FORMAT_NV21)

            // Results go to BarcodeListHandler. A failure goes to ScanCallbackAdapter, which sends
            // an empty string to onResult.
            detector.process(image).addOnSuccessListener(
                BarcodeListHandler(this, onResult, scanRegion, frame)::invoke
            ).addOnFailureListener(ScanCallbackAdapter(onResult))
            return
        }
    }

    /**
     * Clearing the flag re-enables reporting after a hit paused it.
     */
    override fun onScanStart() {
        this.isPaused = false
    }

    override fun onScanStop() {
        this.isPaused = true
    }
}
