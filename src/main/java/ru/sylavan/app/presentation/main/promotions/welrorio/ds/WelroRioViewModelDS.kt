/*
 * Loads banner details once when created and again on refresh, picking the interactor call by the
 * subtype of `bannerDetails`. The result is published through `detailBannerData`, which the
 * fragment observes. Loading runs inside `launchLoadingErrorJob`, and `loadJob` keeps the launched
 * job so that no second load starts while one is still active. Results are set with `postValue`,
 * so they may be delivered from whichever thread the job's coroutine runs on.
 */
package ru.sylavan.app.presentation.main.promotions.welrorio.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.presentation.main.promotions.welrorio.BannerDetailsParameters

class WelroRioViewModelDS(
    private val bannerDetails: BannerDetailsParameters,
    private val promotionsInteractor: PromotionsInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {
    /**
     * Written only by the two load functions; `detailBannerData` is the read-only view of it that
     * the fragment observes.
     */
    val _detailBannerData = MutableLiveData<BannerDetails>()
    val detailBannerData: LiveData<BannerDetails> = _detailBannerData

    /**
     * Null until the first launch, then replaced by each new launch.
     */
    private var loadJob: Job? = null

    init {
        // `isCompleted != false` is true when `loadJob` is null (null != false) or when it has
        // completed, and false only while a job is active. In `init` it is always null, so the
        // load always starts.
        if (loadJob?.isCompleted != false) {
            loadJob = launchLoadingErrorJob {
                when (bannerDetails) {
                    is BannerDetailsParameters.PersonalData -> getIndividualBanner(bannerDetails)
                    is BannerDetailsParameters.TextPageData -> getTextPage(bannerDetails)
                }
            }
        }
    }

    /**
     * The returned lambda always yields true.
     */
    override fun isFullscreenError(): () -> Boolean = { true }

    internal suspend fun getIndividualBanner(data: BannerDetailsParameters.PersonalData) {
        val details = promotionsInteractor.getIndividualBannerDetails(data.actionId, data.promoId)
            .toBannerDetails()
        _detailBannerData.postValue(details)
    }

    internal suspend fun getTextPage(data: BannerDetailsParameters.TextPageData) {
        val details = promotionsInteractor.getBannerTextPage(data.id.toInt()).toBannerDetails()
        _detailBannerData.postValue(details)
    }

    override fun onRefreshClick() {
        // A refresh tapped while a load is still active starts nothing new.
        if (loadJob?.isCompleted != false) {
            loadJob = launchLoadingErrorJob {
                when (bannerDetails) {
                    is BannerDetailsParameters.PersonalData -> getIndividualBanner(bannerDetails)
                    is BannerDetailsParameters.TextPageData -> getTextPage(bannerDetails)
                }
            }
        }
        // The event is tracked on every call, even when the guard skipped the reload.
        trackEvent("error_update")
    }

    /**
     * Sends the event with a single "screen" parameter set to the `INDIVIDUAL_PAGE` screen name.
     */
    fun trackEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.INDIVIDUAL_PAGE.screenName))
    }
}
