/*
 * Callable handler passing each page error string to the fragment's viewModel.onPageError.
 */
package ru.sylavan.app.presentation.auth.sso

class OnPageErrorHandler(
    private val fragment: SSOFragmentDS,
) : (String) -> Unit {
    override fun invoke(error: String) {
        fragment.viewModel.onPageError(error)
    }
}
