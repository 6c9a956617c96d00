package app.ui.markers

/**
 * Common supertype of the marker states MarkerStateB, MarkerStateC and MarkerStateD, which
 * extend it and add nothing.
 */
interface MarkerState
