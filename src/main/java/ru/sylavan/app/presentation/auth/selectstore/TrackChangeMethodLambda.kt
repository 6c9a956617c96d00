/*
 * Callback that passes each event name, with the fragment's screenId, to trackChangeMethodBSEvent.
 */
package ru.sylavan.app.presentation.auth.selectstore

class TrackChangeMethodLambda(private val fragment: SelectStoreFragment) : Function1<String, Unit> {
    override fun invoke(event: String) {
        fragment.storeViewModel.trackChangeMethodBSEvent(
            event,
            fragment.screenId
        )
    }
}
