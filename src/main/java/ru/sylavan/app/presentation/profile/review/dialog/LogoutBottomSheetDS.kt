/*
 * Shows the logout choice as a bottom sheet whose content comes from app.logout.ui. Each choice is
 * wired either to the activity-scoped profile review view model or to dialog actions built around
 * this sheet. The sheet holds no data, so its view model is a stub and the logout work happens in
 * reviewViewModel. show() builds a new instance, gives it the closing callback and shows it under
 * its class name.
 */
package ru.sylavan.app.presentation.profile.review.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import app.logout.ui.LogoutBottomSheetContent
import app.logout.ui.LogoutQuestionContent
import app.theme.AppPaddings
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.profile.review.ds.ProfileReviewViewModelDS
import theme.AppTheme
import theme.LocalAppTypography

/**
 * Logout choice sheet of the profile: this device (after a confirmation) or all devices. Written
 * from its callers (the profile review screen, ShowLogoutDialog, DismissLogoutDialog and
 * app.logout.ui's contents); the logout itself runs in the profile review view model.
 */
class LogoutBottomSheetDS : BaseBottomSheetFragmentDS() {

    // The sheet has no state of its own, so a stub view model is used; the logout runs in the
    // profile review view model shared with the screen underneath.
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    /**
     * Activity-scoped, so the sheet reaches the same instance as other users of
     * ProfileReviewViewModelDS in that activity; only the all-devices choice calls it directly
     * here.
     */
    val reviewViewModel: ProfileReviewViewModelDS by activityViewModel<ProfileReviewViewModelDS>()

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_LOGOUT_CHOOSE

    /**
     * Any view model built through this fragment's default factory gets empty extras;
     * reviewViewModel comes from the activity, not from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        AppTheme(false) {
            // LogoutBottomSheetContent returns a composable lambda that is invoked at once. The
            // current error goes in as sheetState and isVisible is always true here. The
            // this-device choice goes to ShowLogoutDialog for its confirmation, and both dismiss
            // and cancel go to DismissLogoutDialog.
            LogoutBottomSheetContent(
                sheet = this,
                isVisible = true,
                sheetState = error,
                sideEffects = sideEffect,
                onNavigation = onNavigate,
                onLogoutThisDevice = ShowLogoutDialog(this),
                onLogoutAllDevices = { reviewViewModel.onLogoutAllDevicesEvent() },
                onDismiss = DismissLogoutDialog(this),
                onCancelAction = DismissLogoutDialog(this),
            )()
        }
    }

    @Composable
    internal fun LogoutBottomSheetScreen(
        isVisible: Boolean,
        sheetState: AppError?,
        sideEffects: Flow<CommonSideEffect>?,
        onNavigation: ((CommonNavigation) -> Unit)?,
        onLogoutThisDevice: () -> Unit,
        onLogoutAllDevices: () -> Unit,
        onDismiss: () -> Unit,
        onCancelAction: () -> Unit
    ) {
        // Draws nothing when isVisible is false; otherwise it draws a title above
        // LogoutQuestionContent.
        if (!isVisible) return
        Column {
            Text(
                text = stringResource(R.string.logout_from_profile),
                modifier = Modifier.padding(AppPaddings.contentPadding),
                style = LocalAppTypography.current.titleH2,
            )
            // The lambda returned by LogoutQuestionContent is invoked at once with the two logout
            // callbacks and the cancel action.
            LogoutQuestionContent(onLogoutThisDevice, onLogoutAllDevices, onCancelAction)()
        }
    }

    companion object {
        fun show(fm: FragmentManager, onBSClosed: () -> Unit) {
            with(LogoutBottomSheetDS()) {
                // The callback is set on the new instance before show(), so it is in place by the
                // time the sheet can close.
                this.onBSClosed = onBSClosed
                show(fm, LogoutBottomSheetDS::class.java.name)
            }
        }
    }
}
