package ru.sylavan.app.presentation.auth.solmetec.step4

/**
 * Takes a pair of strings and discards both without any effect.
 */
internal val NoOpStringPairAction: (String, String) -> Unit = { _, _ -> }
