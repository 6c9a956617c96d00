/*
 * Loads the individual product banners into LiveData for the screen to observe. Loading starts at
 * construction and again on each refresh click, with at most one load running at a time. Analytics
 * events are tagged with this screen's name.
 */
package ru.sylavan.app.presentation.main.promotions.braveno.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.domain.promotions.PromotionsInteractor

/**
 * ViewModel for individual products, DS version using LiveData.
 */
class BraveNoViewModelDS(
    private val hapticInteractor: HapticInteractor,
    private val promotionsInteractor: PromotionsInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    /**
     * The lambda reads the list only when it is called, so it works even though the field is
     * declared below. No value yet or an empty list both count as a fullscreen error.
     */
    override fun isFullscreenError(): () -> Boolean = { bannerLiveData.value.isNullOrEmpty() }

    private val bannerLiveData = MutableLiveData<ImmutableList<IndividualBanner>>()
    val bannerData: LiveData<ImmutableList<IndividualBanner>> = bannerLiveData

    private var loadingJob: Job? = null

    /**
     * This init must stay below the fields above, because requestData writes to them and they
     * would not be set yet if it ran earlier.
     */
    init {
        requestData()
    }

    override fun onRefreshClick() {
        hapticInteractor.makeLoadingFeedback()
        requestData()
    }

    fun requestData() {
        // A job that is still running blocks a second load, so repeated refresh taps do not start
        // parallel requests. A null job or a finished one lets a new load start.
        if (loadingJob?.isCompleted == false) return

        loadingJob = launchLoadingErrorJob {
            // postValue lets the list be published from whatever thread the job runs on.
            promotionsInteractor.getIndividualBanner().data.toImmutableList().run(bannerLiveData::postValue)
        }
    }

    fun trackEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.INDIVIDUAL_PRODUCT.screenName))
    }
}
