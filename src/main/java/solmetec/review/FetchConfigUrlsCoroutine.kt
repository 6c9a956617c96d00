/*
 * Loads URLs from the owner's interactor into its _urls state flow.
 */
package solmetec.review

import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewViewModelDS

class FetchConfigUrlsCoroutine(private val owner: SolmeTecReviewViewModelDS) {

    suspend fun run() {
        val stateFlow = owner._urls
        // compareAndSet fails when _urls changed during the fetch, so the fetch runs again.
        do {
            val value = stateFlow.value
            val fetchUrls = owner.urlsInteractor.fetchUrls()
        } while (!stateFlow.compareAndSet(value, fetchUrls))
    }
}
