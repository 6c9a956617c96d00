/*
 * Loads one static page section through the interactor into LiveData and reports about-us "more"
 * taps to analytics. trackAbout picks its event from the section last passed to fetch.
 */
package ru.sylavan.app.presentation.staticpages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.staticpages.StaticPagesInteractor
import ru.sylavan.app.presentation.main.more.AboutUsSectionId
import ru.sylavan.app.presentation.staticpages.model.SectionDataVO

class StaticPagesViewModel(
    private val interactor: StaticPagesInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    private val mutableStaticPages = MutableLiveData<SectionDataVO?>()
    val staticPages: LiveData<SectionDataVO?> = mutableStaticPages
    private var selectedSection: Int = 0

    fun fetch(page: Int = 0, section: Int = 0) {
        selectedSection = section
        // Cleared before loading so observers see null until the new data arrives; if
        // getStaticPages throws, the assignment below is skipped and the value stays null.
        mutableStaticPages.value = null
        launchLoadingErrorJob {
            val sectionData = interactor.getStaticPages(page, section)
            mutableStaticPages.value = SectionDataVO.transformFromModel(sectionData)
        }
    }

    /**
     * Returns a lambda rather than a Boolean; the lambda reads the LiveData when it is invoked, so
     * it tracks whether a section is loaded at that moment.
     */
    override fun isFullscreenError() = { mutableStaticPages.value == null }

    override fun onRefreshClick() { /* NO-OP */ }

    fun trackAbout(sectionName: String) {
        // Only the event name differs per branch. With selectedSection equal to DELIVERY's section
        // it is "about_delivery_more", and any section other than COMPANY and DELIVERY falls to
        // "about_pick_up_more".
        val (event, screenMore) = when (selectedSection) {
            AboutUsSectionId.COMPANY.section -> {
                EcomScreen.STATIC_PAGE_SECTION.screenName to "about_company_more"
            }
            AboutUsSectionId.DELIVERY.section-> {
                EcomScreen.STATIC_PAGE_SECTION.screenName to "about_delivery_more"
            }
            else -> {
                EcomScreen.STATIC_PAGE_SECTION.screenName to "about_pick_up_more"
            }
        }
        val params = mapOf(
            "screen" to event,
            "screen_more" to sectionName
        )
        analyticsInteractor.track(screenMore, params)
    }
}
