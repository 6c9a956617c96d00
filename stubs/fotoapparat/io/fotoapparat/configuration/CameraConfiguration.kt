// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves: there is
// no camera, so start() opens nothing and no frame is ever delivered.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off
import io.fotoapparat.selector.single

data class CameraConfiguration(
    val flashMode: (Iterable<Flash>) -> Flash? = off(),
    val focusMode: (Iterable<FocusMode>) -> FocusMode? = single(FocusMode.Auto),
    val frameProcessor: ((Frame) -> Unit)? = null,
    val previewFpsRange: (Iterable<FpsRange>) -> FpsRange? = highestFps(),
    val sensorSensitivity: ((Iterable<Int>) -> Int?)? = null,
    val previewResolution: (Iterable<Resolution>) -> Resolution? = highestResolution()
)
