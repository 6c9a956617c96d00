// Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry serves: there is
// no camera, so start() opens nothing and no frame is ever delivered.
package io.fotoapparat.view

interface FocusView
