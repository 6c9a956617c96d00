/*
 * On invoke, reports an email input click to the fragment's reviewViewModel with its screenId.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

class EmailClickTracker(private val fragment: ProfileEmailFillingFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.reviewViewModel.trackInputEmailClick(fragment.screenId)
    }
}
