/*
 * A file-private lambda that does nothing when invoked.
 */
package ru.sylavan.app.presentation.card.ds

private val BackAction = {}
