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

class ProfileReviewFragmentDS : BaseComposeFragment() {

    private val viewModelHolder by activityViewModel<ProfileReviewViewModelDS>()
    private val navigatorHolder by inject<ProfileNavigator>()

    private val viewModel: ProfileReviewViewModelDS
        get() = viewModelHolder

    private val navigator: ProfileNavigator
        get() = navigatorHolder

    /**
     * Empty extras mean the shared view model is created without this fragment's arguments or
     * saved state.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun getScreenId(): EcomScreen = EcomScreen.PROFILE_REVIEW

    @Composable
    override fun fragmentContent() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val cachedContext = appActivityViewModel.cachedContextMutableStateFlow.collectAsStateWithLifecycle()
        val context = LocalContext.current
        // Starts as null, so nothing is shown before the view model emits a failure.
        val authFailed by viewModel.authFailedEffect.collectAsStateWithLifecycle(null)
        // Strings are resolved here in composition because showLogoutDialog runs outside a
        // composable scope and cannot call stringResource.
        val message = stringResource(R.string.error_auth_failed)
        val buttonText = stringResource(R.string.btn_ok)

        // Runs again whenever authFailed changes. The initial null skips the dialog, and a
        // non-null value shows it once per distinct value.
        LaunchedEffect(authFailed) {
            if (authFailed != null) {
                showLogoutDialog(message, buttonText)
            }
        }

        LifecycleEvent { _, event ->
            when (event) {
                // The initial push permission is reported only once, when the lifecycle reaches
                // ON_CREATE.
                Lifecycle.Event.ON_CREATE -> {
                    val isDeepLinkSupported = context.isDeepLinkSupported()
                    viewModel.onAction(ProfileReviewContractDS.UiAction.SendInitialPushPermission(isDeepLinkSupported))
                }
                // Fires on every return to the screen, so the profile is refreshed and the
                // secondary push permission is re-sent each time, unlike the one-time ON_CREATE
                // report.
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.onAction(ProfileReviewContractDS.UiAction.UpdateProfile)
                    val isDeepLinkSupported = context.isDeepLinkSupported()
                    viewModel.onAction(ProfileReviewContractDS.UiAction.SendSecondaryPushPermission(isDeepLinkSupported))
                }
                else -> {}
            }
        }

        // Navigation events are consumed once, so they are not replayed after recomposition or
        // configuration change.
        SingleEventEffect(viewModel.navigation) { event ->
            handleNavigation(event)
        }

        AppTheme(darkTheme = false) {
            // handleNavigation is passed so the screen can trigger navigation directly, as well as
            // through the view model's navigation flow.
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
        // The dialog cannot be dismissed, so the only way out is the button, which runs
        // ForceLogoutAction.
        val params = MessageDialog.Params(
            title = null,
            message = message,
            primary = buttonText,
            secondary = null,
            primaryButtonCallback = ForceLogoutAction(this),
            cancelable = false
        )
        MessageDialog.show(childFragmentManager, params)
    }

    override fun handleLocalNavigation(localDestination: CommonNavigation) {
        when (localDestination) {
            is ProfileReviewContractDS.ProfileNavigation.ToWelvaRel -> {
                navigator.navigateToWelvaRel(findNavController(), getScreenId())
            }
            is ProfileReviewContractDS.ProfileNavigation.ToPromoCodes -> {
                navigator.navigateToPromoCodes(findNavController(), getScreenId())
            }
            is ProfileReviewContractDS.ProfileNavigation.ToDeliveryAddressess -> {
                // A missing profile sends an empty address list rather than blocking navigation.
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
                // Without a loaded user, the edit request is ignored and no navigation happens.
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
                // The tap is tracked after the sheet is shown. Nothing is passed as a result
                // callback.
                LogoutBottomSheetDS.show(childFragmentManager) {}
                viewModel.trackLogoutClick()
            }
            is ProfileReviewContractDS.ProfileNavigation.ToContextChangeDialog -> {
                ProfileChangeContextDialogDS.show(childFragmentManager) {}
            }
            is ProfileReviewContractDS.ProfileNavigation.ToAccountDeleteDialog -> {
                DeleteAccountBottomSheetDS.show(childFragmentManager) {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen id is handed to the view model here, before the view and its lifecycle
        // effects exist.
        viewModel.initScreenId(getScreenId())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity-level context is refreshed each time the view is created. This feeds the
        // cachedContext flow collected in fragmentContent.
        appActivityViewModel.updateContext()
    }
}
