/*
 * Shared function object that takes nothing and does nothing.
 */
package presentation.basket.solution

internal object EmptyRetryAction : () -> Unit {
  override operator fun invoke() = Unit
}
