/*
 * A file-private handler that takes an exception and discards it.
 */
package ru.sylavan.app.presentation.card.ds

private val IgnoreErrorHandler = { _: Exception -> }
