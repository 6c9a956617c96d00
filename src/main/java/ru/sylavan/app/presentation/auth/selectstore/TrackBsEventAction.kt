/*
 * Forwards each event string to trackChangeMethodBSEvent together with the fragment's screenId.
 */
package ru.sylavan.app.presentation.auth.selectstore

class TrackBsEventAction(
    private val fragment: SelectStoreFragment
) : (String) -> Unit {

    override fun invoke(event: String) {
        fragment.storeViewModel.trackChangeMethodBSEvent(event, fragment.screenId)
    }

}
