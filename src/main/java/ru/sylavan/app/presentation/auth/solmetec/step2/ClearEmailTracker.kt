/*
 * On invoke, reports the clear-email click to the fragment's reviewViewModel with its screenId.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

class ClearEmailTracker(private val fragment: ProfileEmailFillingFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.reviewViewModel.trackOnClearEmailClick(fragment.screenId)
    }
}
