/*
 * Defines a shared no-argument lambda that does nothing when invoked.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

val NoOpListener: () -> Unit = {}
