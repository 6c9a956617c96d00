/*
 * Fetches the bonuses-conditions link through UrlsInteractor and publishes it on urlEvent wrapped
 * in Event, using DEFAULT_URL when the fetched string is empty. The fullscreen-error provider
 * always returns false, and onRefreshClick does nothing.
 */
package ru.sylavan.app.presentation.order.root.dialog.bonuses_warning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.extension.androidx.lifecycle.Event

const val DEFAULT_URL = "https://www.retailer.example/"

class BonusesWarningViewModelDS(
    val urlsInteractor: UrlsInteractor,
) : BaseComposeViewModelDS() {

    val urlEventSource = MutableLiveData<Event<String>>()
    val urlEvent: LiveData<Event<String>> = urlEventSource

    private var loadingJob: Job? = null

    val fullscreenErrorProvider: () -> Boolean = { false }
    override fun isFullscreenError(): () -> Boolean = fullscreenErrorProvider

    fun getLink() {
        // Returns while an earlier fetch is still active, so repeated taps don't start a second
        // request.
        if (loadingJob?.isActive == true) return
        loadingJob = launchLoadingErrorJob {
            val url = urlsInteractor.fetchBonusesConditions().ifEmpty {
                DEFAULT_URL
            }
            urlEventSource.postValue(Event(url))
        }
    }

    override fun onRefreshClick() {}
}
