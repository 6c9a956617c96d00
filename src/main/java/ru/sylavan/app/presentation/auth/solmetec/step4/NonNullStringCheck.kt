package ru.sylavan.app.presentation.auth.solmetec.step4

/**
 * Accepts any string and ignores it, returning without any effect.
 */
internal val NonNullStringCheck: (String) -> Unit = {}
