package ru.sylavan.app.presentation.auth.solmetec.step4

/**
 * A parameterless callback that does nothing when it is invoked.
 */
internal val NoOpAction: () -> Unit = {}
