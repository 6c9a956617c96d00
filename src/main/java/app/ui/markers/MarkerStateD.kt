package app.ui.markers

/**
 * abstraction
 */
interface MarkerStateD : MarkerState
