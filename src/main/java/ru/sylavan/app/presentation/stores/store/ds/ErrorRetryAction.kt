/*
 * On invocation, logs the error_update event through the fragment's view model first, then runs
 * onRetry.
 */
package ru.sylavan.app.presentation.stores.store.ds

class ErrorRetryAction(val fragment: StoreFragmentDS, val onRetry: () -> Unit) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackEvent("error_update")
        onRetry.invoke()
    }

}
