package ru.sylavan.app.presentation.main.catalog.productlist.baseds

/**
 * Accepts any string and discards it. Calling it has no effect.
 */
val StringConsumer: (String) -> Unit = {}
