package ru.sylavan.app.presentation.auth.solmetec.step4

/**
 * Takes two strings and ignores both, so calling it does nothing.
 */
internal val NoOpBinaryAction: (String, String) -> Unit = { _, _ -> }
