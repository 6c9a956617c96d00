// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves: there is
// no camera, so start() opens nothing and no frame is ever delivered.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.view.CameraRenderer
import io.fotoapparat.view.FocusView

class Fotoapparat(
    context: Context,
    view: CameraRenderer,
    focusView: FocusView?,
    lensPosition: (Iterable<LensPosition>) -> LensPosition?,
    scaleType: ScaleType,
    cameraConfiguration: CameraConfiguration,
    cameraErrorCallback: (CameraException) -> Unit
) {
    fun start() {
    }

    fun stop() {
    }

    fun updateConfiguration(newConfiguration: UpdateConfiguration) {
    }
}
