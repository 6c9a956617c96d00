/*
 * Calls clearUserState on the fragment's reviewViewModel; RegisterClickHandler passes it as
 * onResult.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

class ClearUserStateAction(private val fragment: QuickRegistrationFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.reviewViewModel.clearUserState()
    }
}
