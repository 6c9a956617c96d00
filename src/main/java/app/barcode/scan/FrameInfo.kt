package app.barcode.scan

/**
 * Frame information.
 *
 * @param rotation Frame rotation.
 * @param size Frame size in pixels.
 * @param flippedSize Flipped frame size in pixels.
 * @param image Raw frame data.
 */
data class FrameInfo(
    val rotation: Int,
    val size: Size,
    val flippedSize: Size,
    val image: ByteArray
) {

    /**
     * Frame size.
     *
     * @param width Frame width in pixels.
     * @param height Frame height in pixels.
     */
    data class Size(
        val width: Int,
        val height: Int
    )
}
