/*
 * Shows the profile review screen from a fragment that hosts Compose content. The fragment
 * collects the activity-scoped view model's state, the cached app context and an auth-failure
 * signal, and passes them with callbacks to the stateless ProfileReviewScreen. Lifecycle events
 * drive the view model: creation reports the push-permission check once, and every resume asks for
 * a profile refresh and reports the check again. Navigation events from the view model and from
 * screen callbacks both go to handleNavigation, and the overridden handleLocalNavigation turns
 * this screen's destinations into navigator calls or bottom sheets on the child fragment manager.
 */
package ru.sylavan.app.presentation.profile.review.ds

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.isDeepLinkSupported
import jv.ForceLogoutAction
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragment
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.LifecycleEvent
import ru.sylavan.app.designsystem.mvi.SingleEventEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.navigation.ProfileNavigator
import ru.sylavan.app.presentation.profile.change_context.ds.ProfileChangeContextDialogDS
import ru.sylavan.app.presentation.profile.review.dialog.DeleteAccountBottomSheetDS
import ru.sylavan.app.presentation.profile.review.dialog.LogoutBottomSheetDS
import theme.AppTheme
import ru.sylavan.app.presentation.base.dialog.MessageDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.counter.SimpleButton
import app.counter.ButtonType
import cells.ProfileCell
import theme.appColors
import theme.appTypography
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.extension.java.util.getFormattedPhone
import app.ui.compose.withTestTag
import app.theme.AppPaddings
import search.ui.ToolbarWithIcons

/**
 * Holds no UI state of its own: everything shown comes from the view model and the activity view
 * model, and everything the user does goes back to them as actions or navigation events.
 */
class ProfileReviewFragmentDS : BaseComposeFragment() {

    /**
     * activityViewModel scopes the view model to the host activity, so its state outlives this
     * fragment's view and is the same instance other fragments of that activity get this way.
     */
    private val viewModelHolder by activityViewModel<ProfileReviewViewModelDS>()
    /**
     * Resolved lazily through Koin on first access, which happens only inside navigation handling.
     */
    private val navigatorHolder by inject<ProfileNavigator>()

    internal val viewModel: ProfileReviewViewModelDS
        get() = viewModelHolder

    private val navigator: ProfileNavigator
        get() = navigatorHolder

    /**
     * Empty extras mean that any view model built from this fragment's default extras gets none of
     * the fragment's arguments or saved-state entries.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * The same id goes to initScreenId and to every navigator call below.
     */
    override fun getScreenId(): EcomScreen = EcomScreen.PROFILE_REVIEW

    @Composable
    override fun fragmentContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // updates that arrive in the background show up on return.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val cachedContext = appActivityViewModel.getCachedContextMutableStateFlow().collectAsStateWithLifecycle()
        val context = LocalContext.current
        // Starts at null, so the effect below does nothing until the view model emits a failure.
        val authFailed by viewModel.authFailedEffect.collectAsStateWithLifecycle(null)
        // Strings are resolved here because stringResource needs composition, while
        // showLogoutDialog runs from the coroutine of the effect.
        val message = stringResource(R.string.error_auth_failed)
        val buttonText = stringResource(R.string.btn_ok)

        // Keyed on the value, so an emission equal to the previous one does not restart the effect
        // and the dialog appears once per distinct value.
        LaunchedEffect(authFailed) {
            if (authFailed != null) {
                showLogoutDialog(message, buttonText)
            }
        }

        LifecycleEvent { _, event ->
            when (event) {
                // Runs once per lifecycle, and the ON_RESUME branch also runs right after it on
                // first display, so the view model gets both the initial and the secondary
                // permission report.
                Lifecycle.Event.ON_CREATE -> {
                    val areNotificationsEnabled = context.isDeepLinkSupported()
                    viewModel.onAction(ProfileReviewContractDS.UiAction.SendInitialPushPermission(areNotificationsEnabled))
                }
                // Each resume reloads the profile and re-reads the permission check, so changes
                // made on other screens appear on return.
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.onAction(ProfileReviewContractDS.UiAction.UpdateProfile)
                    val areNotificationsEnabled = context.isDeepLinkSupported()
                    viewModel.onAction(ProfileReviewContractDS.UiAction.SendSecondaryPushPermission(areNotificationsEnabled))
                }
                else -> {}
            }
        }

        // Navigation events from the view model reach the same handler the screen uses for its own
        // callbacks.
        SingleEventEffect(viewModel.navigation) { event ->
            handleNavigation(event)
        }

        // The light theme is forced whatever the system setting is.
        AppTheme(darkTheme = false) {
            ProfileReviewScreen(
                cachedContext,
                uiState,
                viewModel.sideEffect,
                ContextLookup(context),
                FragmentActionForwarder(this@ProfileReviewFragmentDS),
                ::handleNavigation
            )
        }
    }

    // Shown when the view model reports a failed authorization
    private fun showLogoutDialog(message: String, buttonText: String) {
        // With no secondary button and cancelable false, the dialog can only close through the
        // primary button, whose callback is ForceLogoutAction.
        val params = MessageDialog.Params(
            title = null,
            message = message,
            primary = buttonText,
            secondary = null,
            primaryButtonCallback = ForceLogoutAction(this),
            cancelable = false
        )
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        MessageDialog.show(childFragmentManager, params)
    }

    /**
     * The profile-dependent branches read the view model state at click time, so they act on
     * whatever profile is loaded at that moment.
     */
    override fun handleLocalNavigation(localDestination: CommonNavigation) {
        when (localDestination) {
            is ProfileReviewContractDS.ProfileNavigation.ToWelvaRel -> {
                navigator.navigateToWelvaRel(findNavController(), getScreenId())
            }
            is ProfileReviewContractDS.ProfileNavigation.ToPromoCodes -> {
                navigator.navigateToPromoCodes(findNavController(), getScreenId())
            }
            is ProfileReviewContractDS.ProfileNavigation.ToDeliveryAddressess -> {
                // With no loaded profile the list is empty and the addresses screen still opens;
                // each address becomes a domain model before it is passed on.
                val addresses = viewModel.uiState.value.profile?.addresses ?: ArrayList()
                navigator.navigateToDeliveryAddresses(
                    findNavController(),
                    addresses.map { it.toDomainModel() },
                    getScreenId()
                )
            }
            is ProfileReviewContractDS.ProfileNavigation.ToReceivers -> {
                val receivers = viewModel.uiState.value.profile?.recipients ?: ArrayList()
                navigator.navigateToReceivers(
                    findNavController(),
                    getScreenId()
                )
            }
            is ProfileReviewContractDS.ProfileNavigation.ToProfileEdit -> {
                // If no profile is loaded yet, the click does nothing.
                val user = viewModel.uiState.value.profile?.user
                if (user != null) {
                    navigator.navigateToProfileEditing(
                        findNavController(),
                        user,
                        getScreenId()
                    )
                }
            }
            is ProfileReviewContractDS.ProfileNavigation.ToSubscriptions -> {
                navigator.navigateToSubscriptions(findNavController(), getScreenId())
            }
            is ProfileReviewContractDS.ProfileNavigation.ToProfileLogoutDialog -> {
                // The sheet opens before the click is tracked; its callback is empty, so its
                // result is not handled here.
                LogoutBottomSheetDS.show(childFragmentManager) {}
                viewModel.trackLogoutClick()
            }
            is ProfileReviewContractDS.ProfileNavigation.ToContextChangeDialog -> {
                // The callback is empty, so any context change reaches this screen only through
                // the shared context flow.
                ProfileChangeContextDialogDS.show(childFragmentManager) {}
            }
            is ProfileReviewContractDS.ProfileNavigation.ToAccountDeleteDialog -> {
                DeleteAccountBottomSheetDS.show(childFragmentManager) {}
            }
        }
    }

    /**
     * The screen id is set in onCreate, before the view and its composition exist, so the view
     * model has it before the first lifecycle actions arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initScreenId(getScreenId())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, including when the fragment comes back from the back stack.
        appActivityViewModel.updateContext()
    }
}

const val CONTACT_CENTER_PHONE = "88005550100"

@Preview
@Composable
fun ProfileReviewPreview() {
    AppTheme(darkTheme = false) {
    }
}

@Preview
@Composable
fun ProfileReviewEmptyPreview() {
    AppTheme(darkTheme = false) {
    }
}

/**
 * Stateless: it only reads the given state and reports clicks through onAction and onNavigate, so
 * previews and tests can drive it with fixed values.
 */
@Composable
fun ProfileReviewScreen(
    sharedContext: State<AppContext?>,
    uiState: ProfileReviewContractDS.UiState,
    sideEffect: Flow<CommonSideEffect>,
    isNotificationEnabled: () -> Boolean,
    onAction: (ProfileReviewContractDS.UiAction) -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
) {
    // The refresh button on the full-screen error sends GetInitialData, and the toolbar's right
    // icon opens the logout sheet directly through onNavigate rather than through the view model.
    BasicScreenDS(
        topBar = {
            ToolbarWithIcons(
                title = stringResource(R.string.profile),
                leftIconTestTag = "profile_review_toolbar_block_back_btn",
                onLeftIconClick = { onAction(ProfileReviewContractDS.UiAction.OnBackClick) },
                rightIconRes = R.drawable.ic_logout,
                rightIconTestTag = "profile_review_toolbar_block_logout_btn",
                onRightIconClick = { onNavigate(ProfileReviewContractDS.ProfileNavigation.ToProfileLogoutDialog) }
            )
        },
        error = uiState.fullscreenError,
        isLoading = uiState.isLoading,
        sideEffect = sideEffect,
        onRefreshClick = { onAction(ProfileReviewContractDS.UiAction.GetInitialData) },
        onNavigate = onNavigate,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors().background)
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            val user = uiState.profile?.user
            val userName = when {
                // First name F with last name L gives "F L", a null last name gives "F", and with
                // no user the title is the empty string.
                user?.lastName != null -> "${user.firstName} ${user.lastName}"
                user != null -> user.firstName
                else -> null
            } ?: ""
            // Null when there is no user or no phone, and the cell then gets no subtitle.
            val userPhoneFormatted = user?.phone?.getFormattedPhone()

            Spacer(Modifier.height(AppPaddings.sectionSpacing))
            ProfileCell(
                modifier = Modifier
                    .background(appColors().background)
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
                titleStyle = appTypography().title,
                onClick = { onAction(ProfileReviewContractDS.UiAction.OnProfileEditClick) }
            )
            Spacer(Modifier.height(AppPaddings.sectionSpacing))

            // Wrapping each section in a composable lambda lets the branches below call them in
            // different orders without repeating their arguments.
            val notificationsSection = @Composable { NotificationsBlock(isNotificationEnabled, onAction)() }

            // Email needs attention when it is missing or differs from the temporary one
            val hasBlockEmail = when {
                // This includes the case with no user, since the safe call then yields null too.
                // Example: email "a" with emailTemp "b" is true, but with emailTemp "a", a null
                // emailTemp or an empty one it is false, and an empty email is false.
                user?.email == null -> true
                user.email.isNotEmpty() -> user.emailTemp?.isNotEmpty() == true && user.email != user.emailTemp
                else -> false
            }
            val emailSection = @Composable { EmailApprovalBlock(hasBlockEmail, uiState, onAction)() }
            val subscriptionsSection = @Composable { SubscriptionsSectionContent(onAction) }

            // A null cached context counts as online, so the online layout is used until the
            // context is known.
            val contextType: ProfileContextType =
                if (sharedContext.value?.isOfflineContext() == true) {
                    if (sharedContext.value?.imAvailable == true)
                        ProfileContextType.OfflineWithIm
                    else
                        ProfileContextType.Offline
                } else ProfileContextType.Online

            val printDenialSection = @Composable { PrintDenialBlock(uiState, onAction)() }
            val onlinePurchaseSection = @Composable { OnlinePurchaseHeader(onNavigate)() }
            val rowsSection = @Composable { ProfileReviewRowsContent(onAction, uiState) }

            // The email block comes first in every context type.
            emailSection()

            val welvaRelSection = @Composable { WelvaRelItem(onAction)() }

            // Section order depends on the context type
            if (contextType == ProfileContextType.Online) {
                // Online shows neither the print-denial block nor the online purchase header.
                rowsSection()
                welvaRelSection()
                subscriptionsSection()
                notificationsSection()
            } else if (contextType == ProfileContextType.OfflineWithIm) {
                // Offline with the extra flag puts the rows last, after the online purchase
                // header.
                subscriptionsSection()
                notificationsSection()
                printDenialSection()
                welvaRelSection()
                onlinePurchaseSection()
                rowsSection()
            } else {
                // Plain offline shows no rows section and no online purchase header.
                subscriptionsSection()
                notificationsSection()
                printDenialSection()
                welvaRelSection()
            }

            // The delete-account button is shown in every context type and opens its sheet
            // directly through onNavigate.
            SimpleButton(
                modifier = Modifier
                    .padding(horizontal = AppPaddings.contentPadding)
                    .withTestTag("profile_review_delete_account"),
                text = stringResource(R.string.profile_delete_action),
                color = appColors().error,
                type = ButtonType.BtnText,
                onClick = { onNavigate(ProfileReviewContractDS.ProfileNavigation.ToAccountDeleteDialog) }
            )
            Spacer(Modifier.height(AppPaddings.contentPadding))
        }
    }
}

/**
 * Which profile sections are shown and in what order: online, offline, or offline with an online
 * shop available.
 */
enum class ProfileContextType {
    /**
     * Chosen whenever the cached context is null or not offline, whatever imAvailable holds.
     */
    Online,
    Offline,
    OfflineWithIm,
}
