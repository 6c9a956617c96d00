/*
 * Holds the screen's children list, loading it on construction and again on refresh, and opens the
 * children rules link while logging analytics. Each fetch runs inside launchLoadingErrorJob and
 * writes its result into mutable state, which the UI observes through a read-only StateFlow. The
 * rules link falls back to a fixed site address both when the fetched URL is blank and when the
 * fetch fails.
 */
package ru.sylavan.app.presentation.profile.welvarel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.user.UserInteractor

class WelvaRelViewModelDS(
    internal val userInteractor: UserInteractor,
    private val urlsInteractor: UrlsInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    /**
     * Updated here with copy, so fields other than kids keep their values.
     */
    internal val uiStateFlow = MutableStateFlow(WelvaRelUiState())
    val uiState: StateFlow<WelvaRelUiState> = uiStateFlow.asStateFlow()

    init {
        fetchChildren()
    }

    /**
     * Returns a lambda that reads the state when it is called, so each check sees the latest kids.
     */
    override fun isFullscreenError(): () -> Boolean = { uiStateFlow.value.isInconsistent() }
    override fun onRefreshClick() = fetchChildren()

    private fun fetchChildren() {
        launchLoadingErrorJob {
            val kids = userInteractor.fetchChildren()
            uiStateFlow.update { it.copy(kids = kids) }
        }
    }

    fun getChildrenRuleAndOpenIt(screen: EcomScreen) {
        // On failure, navigates to the fixed fallback site instead of the rules link.
        launchLoadingErrorJob({ _ ->
            navigateTo(CommonNavigation.HandleUrlOrDeeplink("https://store.example"))
            true
        }) {
            val url = urlsInteractor.fetchChildrenUrl()
            // Tracks the raw URL before the fallback, so a blank link is logged as blank.
            trackOnLinkClick(url, screen)
            // fall back to the main site when no rules link is available
            val notEmptyUrl = if (url.isBlank()) "https://store.example" else url
            navigateTo(CommonNavigation.HandleUrlOrDeeplink(notEmptyUrl))
        }
    }

    fun trackAddKidClick(screenId: EcomScreen) {
        val params = mapOf(
            "button_id" to "add_child",
            "button_name" to "Добавить ребёнка"
        )
        analyticsInteractor.track("button_click", params, screenId = screenId)
    }

    fun trackOnLinkClick(url: String, screenId: EcomScreen) {
        val params = mapOf("link" to url)
        analyticsInteractor.track("link_click", params, screenId = screenId)
    }

}
