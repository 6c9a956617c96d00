/*
 * An action that does nothing when invoked, for any place that needs a no-argument callback.
 */
package ru.sylavan.app.presentation.mycards.ds

object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}
