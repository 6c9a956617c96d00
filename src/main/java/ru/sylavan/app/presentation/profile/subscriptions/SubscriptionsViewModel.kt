/*
 * Loads the config URLs and the registered user's data, and sends user updates, each through
 * launchLoadingErrorJob, posting results to SingleLiveEvent fields that the screen observes.
 * Loading and updating the user share one job field, so the two never overlap: while that job is
 * unfinished, both calls return at once. URL fetches are not tracked and may run alongside them.
 */
package ru.sylavan.app.presentation.profile.subscriptions

import kotlinx.coroutines.Job
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.User
import ru.sylavan.app.domain.model.fromDomainModel
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class SubscriptionsViewModel(
    val urlsInteractor: UrlsInteractor,
    private val userInteractor: UserInteractor
) : BaseViewModel() {

    /**
     * The last user load or update. While it is null the guard lets the call through, since
     * null?.isCompleted == false is false.
     */
    private var job: Job? = null

    val subscriptionUrlsFetched = SingleLiveEvent<ConfigUrls>()
    val userLiveData = SingleLiveEvent<NewUser>()

    fun fetchSubscriptionUrls() {
        launchLoadingErrorJob {
            val urls = urlsInteractor.fetchUrls()
            subscriptionUrlsFetched.postValue(urls)
        }
    }

    fun loadDataForRegisteredUser() {
        // Skip while a previous user request is still running
        if (this.job?.isCompleted == false) {
            return
        }

        this.job = launchLoadingErrorJob {
            // Only the user from the fetched result is posted to userLiveData.
            val userWithReplacements = userInteractor.fetchNewUserWithReplacements()
            userLiveData.postValue(userWithReplacements.user)
        }
    }

    fun updateUser(user: User) {
        // Skip while a previous user request is still running
        if (this.job?.isCompleted == false) {
            return
        }

        this.job = launchLoadingErrorJob {
            // The domain User is mapped to the request model, and nothing is posted when the
            // update finishes.
            userInteractor.updateUser(user.fromDomainModel())
        }
    }
}
