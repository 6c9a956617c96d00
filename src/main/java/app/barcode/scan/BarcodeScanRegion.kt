/*
 * Describes a scan region's width, height and reticle offset (default 0.8).
 */
package app.barcode.scan

/**
 * region
 */
data class BarcodeScanRegion(
    val width: Int,
    val height: Int,
    val reticleBoxOffset: Float = 0.8f
) {

    companion object
}
