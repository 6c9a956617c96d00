/*
 * A no-argument action that has no effect when invoked.
 */
package ru.sylavan.app.presentation.mycards.ds

object EmptyAction : () -> Unit {
  override fun invoke() = Unit
}
