package app.ui.markers

/**
 * abstraction
 */
interface MarkerStateB : MarkerState
