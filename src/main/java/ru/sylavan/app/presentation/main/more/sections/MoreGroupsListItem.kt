package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext

/**
 * Lays out every "More" section in a fixed order inside a single list item, passing click handlers
 * through to each group.
 */
class MoreGroupsListItem(
    private val state: MoreContract.UiState,
    private val onFaqClick: () -> Unit,
    private val onSupportClick: () -> Unit,
    private val onContactClick: () -> Unit,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val appContext: AppContext,
    private val onLinkClick: () -> Unit,
    private val onPrivacyClick: () -> Unit,
    private val onAboutUsLinkClick: (String, String) -> Unit,
    private val onTopicSelected: (Pair<String, String>) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The help group appears only once the login status is known; while it is null the group
        // is skipped rather than shown as logged out.
        state.isUserLoggedIn?.let { isUserLoggedIn ->
            MoreHelpGroupView(
                isUserLoggedIn = isUserLoggedIn,
                onFaqClick = onFaqClick,
                onSupportClick = onSupportClick,
                onContactClick = onContactClick,
                onNavigate = onNavigate
            )
        }
        MoreSettingGroupView(
            onNavigate = onNavigate
        )
        MoreAboutUsGroupView(
            appContext = appContext,
            onNavigate = onNavigate,
            onLinkClick = onLinkClick,
            onPrivacyClick = onPrivacyClick,
            onAboutUsLinkClick = onAboutUsLinkClick
        )
        // Topics, agreements and networks come from loaded data and are passed as null until it
        // arrives; each group handles the null itself.
        MorePopularQuestionsGroupView(
            topics = state.moreData?.faqTopic,
            onNavigate = onNavigate,
            onTopicSelected = onTopicSelected
        )
        MoreAgreementsGroupView(
            agreements = state.moreData?.agreements,
            onNavigate = onNavigate
        )
        MoreNetworksGroupView(
            networks = state.moreData?.networks,
            onNavigate = onNavigate
        )
        // Spacing separates the networks group from the design-system entry and the bottom info.
        Spacer(modifier = Modifier.height(AppDimens.spacing))
        MoreDSGroupView(onNavigate = onNavigate)
        // The bottom info shows the app id from state.
        MoreBottomInfoGroupView(
            xAppId = state.xAppId
        )
        Spacer(modifier = Modifier.height(AppDimens.spacing))
    }
}
