package profile.edit.compose

/**
 * An action that does nothing, usable wherever a callback is required.
 */
internal val noOpAction: () -> Unit = {}
