package app.ui.markers

/**
 * abstraction
 */
interface MarkerStateC : MarkerState
