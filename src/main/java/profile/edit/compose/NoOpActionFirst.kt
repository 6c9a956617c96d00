package profile.edit.compose

/**
 * An empty action, usable wherever a callback is required.
 */
internal val noOpActionFirst: () -> Unit = {}
