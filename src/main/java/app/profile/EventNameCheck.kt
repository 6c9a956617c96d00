package app.profile

/**
 * Receives an event name. Used where a check callback is required but no handling is wanted.
 */
internal typealias EventNameCheck = (String) -> Unit

/** Accepts an event and does nothing with it. */
internal val ignoreEvent: EventNameCheck = { event -> }
