/*
 * Holds a private no-argument lambda that does nothing when invoked.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

private val NoOpLambda: NoOpLambda = {}
