/*
 * Builds the body of the More screen as a fixed sequence of groups: help, settings, about us,
 * popular questions, agreements, networks, the design-system entry and the app id.
 * MoreGroupsListItem takes the screen state and all callbacks once, then hands each group only
 * what it needs. Every navigation goes through the single onNavigate callback. In the handlers
 * shown here, the reporting callback runs before onNavigate. Groups fed by loaded data draw
 * nothing while that data is null. Most entries go through MoreRow, which adds the group
 * background, click handling and a trailing chevron.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.ui.iconItem
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.more.MoreDataAgreement
import ru.sylavan.app.domain.model.more.MoreDataFaq
import ru.sylavan.app.domain.model.more.MoreDataNetworks
import theme.AppTheme

/**
 * Holds one state snapshot and its callbacks; state is read only when invoke runs, so a new
 * UiState needs a new instance to show.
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
) {
    /**
     * Emits every group straight into the caller's layout, one after another, in the order
     * written.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // isUserLoggedIn is nullable: while it is null the whole help group is left out, and once
        // known it picks the chat card's target.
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
        // A null topic list hides this group, but an empty list still draws the title and the
        // all-questions row.
        MorePopularQuestionsGroupView(
            topics = state.moreData?.faqTopic,
            onNavigate = onNavigate,
            onTopicSelected = onTopicSelected
        )
        // Agreements are hidden both when null and when empty.
        MoreAgreementsGroupView(
            agreements = state.moreData?.agreements,
            onNavigate = onNavigate
        )
        MoreNetworksGroupView(
            networks = state.moreData?.networks,
            onNavigate = onNavigate
        )
        Spacer(modifier = Modifier.height(AppDimens.spacing))
        MoreDSGroupView(onNavigate = onNavigate)
        // Draws the app id line only when xAppId is not null.
        MoreBottomInfoGroupView(
            xAppId = state.xAppId
        )
        Spacer(modifier = Modifier.height(AppDimens.spacing))
    }
}

/** One clickable row of a More group, on the group's background. */
@Composable
private fun MoreRow(title: String, icon: Int? = null, onClick: () -> Unit) {
    // The background comes before clickable in the modifier chain, so the colored row as a whole
    // takes the click; every row gets the chevron.
    iconItem(
        modifier = Modifier
            .background(color = AppThemeLocal.AppColorsKey.current.primaryLvl2, shape = RectangleShape)
            .clickable(onClick = onClick),
        title = title,
        icon = icon,
        endIcon = R.drawable.ic_chevron_right,
    )
}

/** Profile, messages and operations history when logged in; the login entry otherwise. */
@Composable
fun MoreProfileGroupView(isUserLoggedIn: Boolean, onNavigate: (CommonNavigation) -> Unit) {
    // A logged-in user sees three rows: profile, messages and operations history, the last opened
    // through MoreSyviDorOpenAction. A guest sees only the login row.
    if (isUserLoggedIn) {
        MoreRow(stringResource(R.string.profile), R.drawable.ic_profile, MoreProfileOpenAction(onNavigate))
        MoreRow(stringResource(R.string.my_messages), R.drawable.ic_message, NavigateToMessageListAction(onNavigate))
        MoreRow(stringResource(R.string.operations_history), R.drawable.ic_operations_history, MoreSyviDorOpenAction(onNavigate))
    } else {
        MoreRow(stringResource(R.string.more_login), R.drawable.ic_profile, MoreAuthOpenAction(onNavigate))
    }
}

/**
 * Chat and call cards and the feedback entry; the chat needs a login, so a guest goes to the
 * auth flow instead.
 */
@Composable
fun MoreHelpGroupView(
    isUserLoggedIn: Boolean,
    onFaqClick: () -> Unit,
    onSupportClick: () -> Unit,
    onContactClick: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
) {
    // The number is resolved here during composition because stringResource is composable and
    // cannot run inside the click lambda, which captures the resolved string instead.
    val phone = stringResource(R.string.cc_phone_number)
    MoreSectionTitle(stringResource(R.string.more_help_title))
    // The two cards split the row equally through weight(1f), separated by a fixed gap.
    Row(Modifier.fillMaxWidth().padding(AppPaddings.container)) {
        HelpRectangleCard(
            modifier = Modifier.weight(1f),
            icon = R.drawable.ic_chat,
            text = stringResource(R.string.more_help_action_chat),
        ) {
            // onFaqClick is the callback fired for the chat card, ahead of the navigation choice.
            onFaqClick()
            onNavigate(if (isUserLoggedIn) CommonNavigation.ToChat else CommonNavigation.ToAuthFlow)
        }
        Spacer(modifier = Modifier.width(AppPaddings.itemSpacing))
        HelpRectangleCard(
            modifier = Modifier.weight(1f),
            icon = R.drawable.ic_call_new,
            text = stringResource(R.string.more_help_action_call_contact),
        ) {
            // onSupportClick fires for the call card before the dial request with the captured
            // number.
            onSupportClick()
            onNavigate(CommonNavigation.DialPhone(phone))
        }
    }
    // The feedback row ignores login state: it fires onContactClick, then opens the feedback flow.
    MoreRow(stringResource(R.string.more_feedback), R.drawable.ic_message) {
        onContactClick()
        onNavigate(CommonNavigation.ToFeedbackFlow)
    }
}

/**
 * Draws the settings title and a single theme row, whose click NavigateToThemeSheetAction handles
 * with the shared navigate callback.
 */
@Composable
fun MoreSettingGroupView(onNavigate: (CommonNavigation) -> Unit) {
    MoreSectionTitle(stringResource(R.string.settings))
    MoreRow(stringResource(R.string.more_app_theme), R.drawable.ic_settings, NavigateToThemeSheetAction(onNavigate))
}

/**
 * Hypermarkets, mobile shop (only where the context's store has one), pickup, delivery, company,
 * guarantees and loyalty program; every row reports its click under the group's title.
 */
@Composable
fun MoreAboutUsGroupView(
    appContext: AppContext,
    onNavigate: (CommonNavigation) -> Unit,
    onLinkClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onAboutUsLinkClick: (String, String) -> Unit,
) {
    // The resolved title is also handed to the company, guarantees and loyalty handlers as the
    // source they report under; the loyalty handler passes it first, before its fixed key.
    val title = stringResource(R.string.more_about_us_title)
    MoreSectionTitle(title)
    AboutUsSection(onAboutUsLinkClick, onNavigate)
    // When the context reports no mobile shop, the pickup section follows the about-us section
    // directly.
    if (appContext.isMobileShopAvailable()) {
        MobileShopsSection(onAboutUsLinkClick, appContext, onNavigate)
    }
    // Pickup takes onLinkClick and delivery takes onPrivacyClick as extra callbacks, alongside
    // onAboutUsLinkClick.
    PickupSection(onLinkClick, onAboutUsLinkClick, onNavigate)
    AboutUsDeliveryRow(onPrivacyClick, onAboutUsLinkClick, onNavigate)
    MoreRow(stringResource(R.string.more_about_us_company), R.drawable.ic_info, AboutUsCompanyClick(onAboutUsLinkClick, title, onNavigate))
    MoreRow(stringResource(R.string.more_about_us_guarantees), R.drawable.ic_agreement, GuaranteesClick(onAboutUsLinkClick, title, onNavigate))
    MoreRow(stringResource(R.string.more_loyalty_program), R.drawable.ic_card, MoreLoyaltyProgramOpenAction(onAboutUsLinkClick, title, onNavigate))
}

/** FAQ topics, each opening its topic; "all" opens the FAQ flow and is reported as a look-all. */
@Composable
fun MorePopularQuestionsGroupView(
    topics: List<MoreDataFaq>?,
    onNavigate: (CommonNavigation) -> Unit,
    onTopicSelected: (Pair<String, String>) -> Unit,
) {
    // Returns before drawing the title when topics is null.
    topics ?: return
    val title = stringResource(R.string.popular_questions)
    MoreSectionTitle(title)
    // Topic rows are plain clickable Boxes rather than MoreRow, so they have no group background
    // or chevron. Each opens its own topic.
    topics.forEach { faq ->
        Box(Modifier.fillMaxWidth().clickable(onClick = MoreFaqOpenAction(faq, onNavigate))) {
            MoreFaqTitleComposable(faq)()
        }
    }
    MoreRow(stringResource(R.string.more_faq_all)) {
        // Reports the pair ("faq", section title), then opens the FAQ flow with its defaults,
        // whereas the per-topic rows pass isCategoryDetailed = true.
        onTopicSelected("faq" to title)
        onNavigate(CommonNavigation.ToFAQFlow())
    }
}

@Composable
fun MoreAgreementsGroupView(agreements: List<MoreDataAgreement>?, onNavigate: (CommonNavigation) -> Unit) {
    // isNullOrEmpty also smart-casts agreements to non-null for the loop below.
    if (agreements.isNullOrEmpty()) return
    MoreSectionTitle(stringResource(R.string.more_agreements_title))
    // One row per agreement, in list order, titled by its name.
    agreements.forEach { agreement ->
        MoreRow(agreement.name, R.drawable.ic_agreement, OpenAgreementLinkAction(onNavigate, agreement))
    }
}

/** Links to the social networks; each opens in the browser. */
@Composable
fun MoreNetworksGroupView(networks: MoreDataNetworks?, onNavigate: (CommonNavigation) -> Unit) {
    networks ?: return
    MoreSectionTitle(stringResource(R.string.more_networks_title))
    // All five rows are drawn whenever networks is non-null, even if a given link is missing; a
    // click on the Telegram, YouTube or Instagram row then does nothing. Only Telegram has an
    // icon.
    MoreRow("Telegram", R.drawable.ic_telegram, MoreTelegramLinkAction(networks, onNavigate))
    MoreRow("VK", null, OpenVkontakteAction(networks, onNavigate))
    MoreRow("YouTube", null, MoreYoutubeLinkAction(networks, onNavigate))
    MoreRow("Instagram", null, MoreInstagramLinkAction(networks, onNavigate))
    MoreRow("Facebook", null, OpenFacebookAction(networks, onNavigate))
}

/** The design-system demo entry. */
@Composable
fun MoreDSGroupView(onNavigate: (CommonNavigation) -> Unit) {
    // Always drawn, without an icon, and independent of state.
    MoreRow(stringResource(R.string.more_design_system)) { onNavigate(CommonNavigation.ToDesignSystemDemo) }
}

/** The app id at the foot of the screen, when known. */
@Composable
fun MoreBottomInfoGroupView(xAppId: String?) {
    xAppId ?: return
    // The id is passed as the format argument of the string resource.
    Text(
        text = stringResource(R.string.more_x_app_id, xAppId),
        modifier = Modifier.padding(horizontal = AppPaddings.horizontal),
        style = AppTheme.typography.hintC3,
    )
}
