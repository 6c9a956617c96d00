package ru.sylavan.app.presentation.scanner.widget

/** The box as it stands once a result is shown: shade and outline only, no animation. */
class BarcodeFreezingGraphic(overlay: GraphicOverlay) : BarcodeGraphicBase(overlay)
