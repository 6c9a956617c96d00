/*
 * Stores a received SMS code on the fragment only while viewReady is true, otherwise drops it.
 */
package ru.sylavan.app.presentation.auth.sso

class SetPendingSmsCodeHandler(
    private val fragment: SSOFragmentDS,
) : (String) -> Unit {
    override fun invoke(code: String) {
        if (fragment.viewReady) {
            fragment.pendingSmsCode = code
        }
    }
}
