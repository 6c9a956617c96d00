/*
 * Reports the first barcode whose box, scaled from frame to scan-region coordinates, lies wholly
 * inside a centred square reticle. A hit sets the creating scanner's shared isPaused flag, so
 * later passes report nothing until that flag is cleared.
 */
package app.barcode

import android.graphics.RectF
import app.barcode.scan.BarcodeScanRegion
import app.barcode.scan.FrameInfo
import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.math.min

class BarcodeListHandler(
    private val scanner: BarcodeScanner,
    private val onResult: (String) -> Unit,
    private val scanRegion: BarcodeScanRegion,
    private val frame: FrameInfo
) : Function1<List<Barcode>, Unit> {

    override fun invoke(barcodeResults: List<Barcode>) {
        // Drops passes that finish after a hit or a stop.
        if (scanner.isPaused) return

        var targetBarcode: Barcode? = null

        for (barcodeResult in barcodeResults) {
            val boundingBox = barcodeResult.boundingBox ?: continue

            val imageHeight = scanRegion.height
            val imageWidth = scanRegion.width
            val frameSize = frame.size

            val smallerDimension = min(imageWidth, imageHeight)
            // Frames wider than tall use flippedSize instead.
            val frameSizetoUse = if (frameSize.width > frameSize.height) {
                frame.flippedSize
            } else {
                frameSize
            }
            val frameWidth = frameSizetoUse.width
            val frameHeight = frameSizetoUse.height
            // A 1080-wide region over a 720-wide frame gives 1.5, moving an edge at 100 to 150.
            val widthRatio = imageWidth.toFloat() / frameWidth
            val heightRatio = imageHeight.toFloat() / frameHeight

            var barcodeRect = RectF(
                boundingBox.left * widthRatio,
                boundingBox.top * heightRatio,
                boundingBox.right * widthRatio,
                boundingBox.bottom * heightRatio
            )

            // Half the square's side: offset 1 on a 1000 by 2000 region gives 500, so x spans 0 to
            // 1000 and y spans 500 to 1500.
            val reticleSize = smallerDimension * scanRegion.reticleBoxOffset / 2
            val imageCenterX = imageWidth / 2.0f
            val imageCenterY = imageHeight / 2.0f
            val reticleRect =
                RectF(
                    imageCenterX - reticleSize,
                    imageCenterY - reticleSize,
                    imageCenterX + reticleSize,
                    imageCenterY + reticleSize
                )

            if (reticleRect.contains(barcodeRect)) {
                targetBarcode = barcodeResult
                break
            }
        }

        targetBarcode?.rawValue?.let { code ->
            if (code.isNotBlank()) {
                // Pausing before the callback keeps later passes from reporting again.
                scanner.isPaused = true
                onResult.invoke(code)
            }
        }
    }
}
