package ru.sylavan.app.presentation.auth.solmetec.step4

/**
 * Takes five strings, ignores all of them, and does nothing.
 */
internal val NoOpErrorConsumer: (String, String, String, String, String) -> Unit =
    { _, _, _, _, _ -> }
