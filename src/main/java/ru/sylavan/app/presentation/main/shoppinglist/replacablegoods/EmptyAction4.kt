/*
 * Holds a private no-op lambda that only this file can see.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

private val EmptyAction4: () -> Unit = { }
