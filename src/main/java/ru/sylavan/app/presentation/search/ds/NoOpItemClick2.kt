package ru.sylavan.app.presentation.search.ds

/**
 * Ignores the text field value entirely; calling it has no effect.
 */
val NoOpItemClick2: (androidx.compose.ui.text.input.TextFieldValue) -> Unit = {}
