// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves: there is
// no camera, so start() opens nothing and no frame is ever delivered.
package io.fotoapparat.parameter

sealed class FocusMode {
    object Fixed : FocusMode()
    object Infinity : FocusMode()
    object Macro : FocusMode()
    object Auto : FocusMode()
    object ContinuousFocusPicture : FocusMode()
    object ContinuousFocusVideo : FocusMode()
}
