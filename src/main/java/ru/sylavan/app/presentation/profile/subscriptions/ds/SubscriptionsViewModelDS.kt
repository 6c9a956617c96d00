/*
 * Loads the config URLs and the user in parallel into a single UI state flow, and writes user
 * changes back before reloading. Screens observe uiState, while toggles call updateUser.
 * updateUser sets isExitForbidden for the duration of the write and ignores calls while a previous
 * write is still running.
 */
package ru.sylavan.app.presentation.profile.subscriptions.ds

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.User
import ru.sylavan.app.domain.model.fromDomainModel
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.user.UserInteractor

public class SubscriptionsViewModelDS(
    public val urlsInteractor: UrlsInteractor,
    internal val userInteractor: UserInteractor
) : BaseComposeViewModelDS() {
    /**
     * Compose state, so readers recompose when an update starts or ends.
     */
    public var isExitForbidden: Boolean by mutableStateOf(value = false)
        private set

    internal val _uiState: MutableStateFlow<SubscriptionsFragmentDS.SubscriptionUIModel> =
        MutableStateFlow(SubscriptionsFragmentDS.SubscriptionUIModel.EMPTY)

    public val uiState: StateFlow<SubscriptionsFragmentDS.SubscriptionUIModel> = _uiState.asStateFlow()

    private var updateUserJob: Job? = null

    init {
        fetchData()
    }

    private fun fetchData() {
        launchLoadingErrorJob(block = {
            coroutineScope {
                // Both requests run at once; inside coroutineScope a failure in either cancels the
                // other and leaves the old state in place.
                val urlsDeferred: Deferred<ConfigUrls> = async(Dispatchers.Default) { urlsInteractor.fetchUrls() }

                val userDeferred: Deferred<NewUser?> = async(Dispatchers.Default) {
                    userInteractor.fetchNewUser().user
                }

                val urls: ConfigUrls = urlsDeferred.await()
                val userInfo: NewUser? = userDeferred.await()
                _uiState.value = SubscriptionsFragmentDS.SubscriptionUIModel(
                    urls = urls,
                    userInfo = userInfo
                )
            }
        })
    }

    public override fun isFullscreenError(): Function0<Boolean> {
        // The lambda reads the state each time it is called, not when it is created.
        return { -> _uiState.value.isInconsistent() }
    }

    public override fun onRefreshClick() {
        fetchData()
    }

    public fun updateUser(user: User) {
        // an update that is still running blocks a new one
        if (updateUserJob?.isCompleted == false) {
            return
        }
        updateUserJob = launchLoadingErrorJob(block = {
            isExitForbidden = true
            try {
                userInteractor.updateUser(user.fromDomainModel())
            } finally {
                // Runs even if the update throws, so exit is unblocked; the reload after it
                // happens only when the update succeeds.
                isExitForbidden = false
            }
            fetchData()
        })
    }
}
