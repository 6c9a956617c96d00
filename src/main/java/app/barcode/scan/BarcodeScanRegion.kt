package app.barcode.scan

/**
 * region
 */
data class BarcodeScanRegion(
    private val width: Int,
    private val height: Int,
    val reticleBoxOffset: Float = 0.8f
) {

    /**
     * Empty companion so factory extensions can be declared elsewhere.
     */
    companion object
}
