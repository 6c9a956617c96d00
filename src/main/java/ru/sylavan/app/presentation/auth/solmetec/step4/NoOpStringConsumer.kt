package ru.sylavan.app.presentation.auth.solmetec.step4

/**
 * Accepts one string and ignores it, doing nothing when called.
 */
internal val NoOpStringConsumer: (String) -> Unit = {}
