/*
 * Singleton zero-argument action whose invoke body is empty, so nothing happens.
 */
package ru.sylavan.app.presentation.search.ds

object NoOpAction42 : () -> Unit {
  override fun invoke() {}
}
