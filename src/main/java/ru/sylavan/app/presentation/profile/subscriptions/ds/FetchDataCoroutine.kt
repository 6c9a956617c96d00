/*
 * Fetches the user profile and config URLs concurrently, then writes both into the UI state in one
 * update.
 */
package ru.sylavan.app.presentation.profile.subscriptions.ds

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.domain.model.ConfigUrls

internal suspend fun SubscriptionsViewModelDS.fetchData() {
    val userDeferred: Deferred<NewProfile> = async {
        userInteractor.fetchNewUser()
    }

    val urlsDeferred: Deferred<ConfigUrls> = async {
        urlsInteractor.fetchUrls()
    }

    // Because update is inline, the awaits can suspend here; a failure in either fetch is rethrown
    // at its await.
    _uiState.update { model ->
        val urls = urlsDeferred.await()
        val profile = userDeferred.await()
        model.copy(profile.user, urls)
    }
}
