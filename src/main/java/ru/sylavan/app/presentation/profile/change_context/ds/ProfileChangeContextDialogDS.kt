/*
 * Bottom sheet that shows a fixed notice with a title, subtitle and info icon, and has no actions.
 * The companion show method creates and displays the sheet and attaches a close callback. Every
 * input of FragmentContent is ignored, and the same static screen is always drawn in the light
 * theme.
 */
package ru.sylavan.app.presentation.profile.change_context.ds

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import app.theme.AppPaddings
import theme.AppTheme
import app.cake.ui.BottomSheetWithStrings

/**
 * Bottom sheet telling about changing the profile context
 */
class ProfileChangeContextDialogDS : BaseBottomSheetFragmentDS() {

    companion object {
        /**
         * onBSClosed is stored on the new instance after show is called; show commits the
         * transaction asynchronously, so the sheet is not created before the assignment.
         */
        fun show(fm: FragmentManager, onBSClosed: () -> Unit) {
            val ds = ProfileChangeContextDialogDS()
            // The fully qualified class name serves as the fragment tag.
            ds.show(fm, ProfileChangeContextDialogDS::class.java.name)
            ds.onBSClosed = onBSClosed
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_REVIEW_ONLINE

    /**
     * The sheet has no state of its own to drive, so the shared stub view model is returned.
     */
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    @Composable
    override fun FragmentContent(
        visible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) = AppTheme(
        darkTheme = false
    ) {
        // visible, error, sideEffect, onNavigate and onRefresh are all unused, so the content
        // never changes.
        ProfileChangeContextScreen()
    }

    /**
     * The text comes from string resources, padding comes from AppPaddings.bottomSheet, and the
     * empty block adds no buttons.
     */
    @Composable
    fun ProfileChangeContextScreen(
        modifier: Modifier = Modifier
    ) = BottomSheetWithStrings(
        contentModifier = Modifier.padding(AppPaddings.bottomSheet),
        title = stringResource(R.string.pay_attention),
        subtitle = stringResource(R.string.profile_change_context),
        iconRes = R.drawable.ic_info,
        block = {}
    )

    /**
     * Wraps the screen in the same light theme that FragmentContent uses.
     */
    @Composable
    internal fun ProfileChangeContextScreenPreview() = AppTheme(
        darkTheme = false
    ) {
        ProfileChangeContextScreen()
    }
}
