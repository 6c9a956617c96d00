package ru.sylavan.app.presentation.auth.solmetec.step4

/**
 * Takes one string parameter and discards it; invoking it does nothing.
 */
internal val NoOpStringParamConsumer: (String) -> Unit = {}
