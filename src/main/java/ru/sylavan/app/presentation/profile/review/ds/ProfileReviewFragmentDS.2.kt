package ru.sylavan.app.presentation.profile.review.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.counter.SimpleButton as AppButton
import app.counter.ButtonType
import cells.ProfileCell
import theme.appColors as themeColors
import theme.appTypography as themeTypography
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.extension.java.util.getFormattedPhone
import app.ui.compose.withTestTag
import app.theme.AppPaddings
import theme.AppTheme
import search.ui.ProtoTopBar

const val CONTACT_CENTER_PHONE = "88005550100"

@Preview
@Composable
fun ProfileReviewPreview() {
    // Preview bodies are empty, so these previews render only the theme.
    AppTheme(darkTheme = false) {
    }
}

@Preview
@Composable
fun ProfileReviewEmptyPreview() {
    AppTheme(darkTheme = false) {
    }
}

@Composable
fun ProfileReviewScreen(
    sharedContext: State<AppContext?>,
    uiState: ProfileReviewContractDS.UiState,
    sideEffect: Flow<CommonSideEffect>,
    isNotificationEnabled: () -> Boolean,
    onAction: (ProfileReviewContractDS.UiAction) -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
) {
    BasicScreenDS(
        topBar = {
            ProtoTopBar(
                title = stringResource(R.string.profile),
                backTestTag = "profile_review_toolbar_block_back_btn",
                onBackClick = { onAction(ProfileReviewContractDS.UiAction.OnBackClick) },
                endIcon = R.drawable.ic_logout,
                endIconTestTag = "profile_review_toolbar_block_logout_btn",
                onLogoutClick = { onNavigate(CommonNavigation.Logout) }
            )
        },
        fullscreenError = uiState.fullscreenError,
        isLoading = uiState.isLoading,
        sideEffect = sideEffect,
        onRefresh = { onAction(ProfileReviewContractDS.UiAction.GetInitialData) },
        onNavigate = onNavigate,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(themeColors().background)
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            val user = uiState.profile?.user
            // An empty first name with a last name yields a leading space; no user gives an empty
            // title rather than null.
            val userName = when {
                user?.lastName != null -> "${user.firstName} ${user.lastName}"
                user != null -> user.firstName
                else -> null
            } ?: ""
            val userPhoneFormatted = user?.phone?.getFormattedPhone()

            Spacer(Modifier.height(AppPaddings.sectionSpacing))
            // Background and end padding are set on the cell itself, so it keeps the screen
            // background and spacing independent of the column's own padding.
            ProfileCell(
                modifier = Modifier
                    .background(themeColors().background)
                    .padding(end = AppPaddings.cellEndPadding),
                title = userName,
                titleMaxLines = 1,
                titleTestTag = "profile_review_edit_profile_title",
                subtitle = userPhoneFormatted,
                subtitleTestTag = "profile_review_edit_profile_subtitle",
                startIcon = R.drawable.ic_profile,
                startIconTestTag = "profile_review_edit_profile_icon",
                endIcon = R.drawable.ic_edit_pencil,
                endIconTestTag = "profile_review_edit_profile_bttn",
                titleStyle = themeTypography().title,
                onClick = { onAction(ProfileReviewContractDS.UiAction.OnEditProfileClick) }
            )
            Spacer(Modifier.height(AppPaddings.sectionSpacing))

            // Sections are wrapped as composable lambdas so each branch below can place them in
            // its own order without repeating their arguments.
            val notificationsSection = @Composable { NotificationsBlock(isNotificationEnabled, onAction) }

            // Email needs attention when it is missing or differs from the temporary one
            val hasBlockEmail = when {
                // A null email (or no user at all) counts as needing attention; an empty, non-null
                // email does not.
                user?.email == null -> true
                // Flags only when a non-empty temporary email exists and differs, e.g. email "a@x"
                // with emailTemp "b@x" is true, while emailTemp null or "" is false.
                user.email.isNotEmpty() -> user.emailTemp?.isNotEmpty() == true && user.email != user.emailTemp
                else -> false
            }
            val emailSection = @Composable { EmailApprovalBlock(hasBlockEmail, uiState, onAction) }
            val subscriptionsSection = @Composable { SubscriptionsSectionContent(onAction) }

            // A null context value counts as Online, since isOfflineContext() == true fails on
            // null.
            val contextType: ProfileContextType =
                if (sharedContext.value?.isOfflineContext() == true) {
                    if (sharedContext.value?.imAvailable == true)
                        ProfileContextType.OfflineWithIm
                    else
                        ProfileContextType.Offline
                } else ProfileContextType.Online

            val printDenialSection = @Composable { PrintDenialBlock(uiState, onAction) }
            val onlinePurchaseSection = @Composable { OnlinePurchaseHeader(onNavigate) }
            val rowsSection = @Composable { ProfileReviewRowsContent(onAction, uiState) }

            // The email block sits above every context-specific section, so it leads the list in
            // all three layouts.
            emailSection()

            val welvaRelSection = @Composable { WelvaRelItem(onAction) }

            // Section order depends on the context type
            if (contextType == ProfileContextType.Online) {
                rowsSection()
                welvaRelSection()
                subscriptionsSection()
                notificationsSection()
            } else if (contextType == ProfileContextType.OfflineWithIm) {
                subscriptionsSection()
                notificationsSection()
                printDenialSection()
                welvaRelSection()
                onlinePurchaseSection()
                rowsSection()
            } else {
                subscriptionsSection()
                notificationsSection()
                printDenialSection()
                welvaRelSection()
            }

            // Delete account is rendered after the sections in every context, so it always ends
            // the scrolling column.
            AppButton(
                modifier = Modifier
                    .padding(horizontal = AppPaddings.contentPadding)
                    .withTestTag("profile_review_delete_account"),
                text = stringResource(R.string.profile_delete_action),
                textColor = themeColors().error,
                type = ButtonType.BtnText,
                onClick = { onNavigate(CommonNavigation.DeleteAccount) }
            )
            Spacer(Modifier.height(AppPaddings.contentPadding))
        }
    }
}
