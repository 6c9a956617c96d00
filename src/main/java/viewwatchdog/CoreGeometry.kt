package viewwatchdog

/**
 * Geometry a view watchdog is built with; ViewWatchdogAndroid takes it but measures views itself.
 */
interface CoreGeometry
