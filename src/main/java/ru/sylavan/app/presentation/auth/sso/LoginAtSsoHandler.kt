/*
 * Callable handler passing each received URL to the fragment's viewModel.loginAtSSO.
 */
package ru.sylavan.app.presentation.auth.sso

class LoginAtSsoHandler(
    private val fragment: SSOFragmentDS,
) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.viewModel.loginAtSSO(url)
    }
}
