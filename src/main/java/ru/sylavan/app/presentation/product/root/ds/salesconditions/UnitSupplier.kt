/*
 * Holds a no-op callback that takes no arguments and does nothing.
 */
package ru.sylavan.app.presentation.product.root.ds.salesconditions

val UnitSupplier: () -> Unit = {}
