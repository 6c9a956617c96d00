/*
 * A callback with the same shape as ProductClickHandler that ignores every argument.
 */
package ru.sylavan.app.presentation.search.ds

val NoOpProductIdentity: (String, String, Int) -> Unit = { _, _, _ -> }
