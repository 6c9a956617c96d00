package ru.sylavan.app.presentation.auth.solmetec.step4

/**
 * Accepts a Boolean and ignores it; calling it has no effect.
 */
internal val NoOpBooleanConsumer: (Boolean) -> Unit = {}
