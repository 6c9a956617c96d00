/*
 * Holds a no-op callback that takes a String and ignores it.
 */
package ru.sylavan.app.presentation.product.root.ds.salesconditions

val UnitStringConsumer: (String) -> Unit = {}
