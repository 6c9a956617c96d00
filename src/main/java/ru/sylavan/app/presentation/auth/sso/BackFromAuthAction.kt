/*
 * Callable action that forwards each call to the fragment's authNavigator.backFromAuth().
 */
package ru.sylavan.app.presentation.auth.sso

class BackFromAuthAction(
    private val fragment: SSOFragmentDS,
) : () -> Unit {
    override fun invoke() {
        fragment.authNavigator.backFromAuth()
    }
}
