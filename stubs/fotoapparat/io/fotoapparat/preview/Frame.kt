// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves: there is
// no camera, so start() opens nothing and no frame is ever delivered.
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(
    val size: Resolution,
    val image: ByteArray,
    val rotation: Int
)
