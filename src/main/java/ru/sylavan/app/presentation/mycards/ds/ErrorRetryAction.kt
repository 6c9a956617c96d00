/*
 * Logs an error_update event through the fragment's view model, then runs onRetry.
 */
package ru.sylavan.app.presentation.mycards.ds

class ErrorRetryAction(
  private val fragment: MyCardsFragmentDS,
  private val onRetry: () -> Unit
) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.trackCardsEvent(event = "error_update")
    onRetry()
  }
}
