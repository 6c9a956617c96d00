/*
 * Bottom sheet with a phone icon, the edit-phone title and message, and a primary button that
 * dials the number from the cc_phone_number string. The companion's show functions create the
 * sheet, store the close callback on it, then show it through a FragmentManager. The base fragment
 * calls FragmentContent, which wraps the content in AppTheme and delegates to EditPhoneInfoScreen.
 * Its view model is StubComposeViewModel and its screen id is PROFILE_EDIT_PHONE.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import app.cake.ui.BottomSheetWithStrings
import app.counter.ButtonType
import app.counter.SimpleButton
import app.ui.compose.withTestTag
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import app.theme.GlobusColors
import app.theme.AppPaddings
import app.theme.GlobusShapes
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppShapes

class EditPhoneInfoBottomSheetDS : BaseBottomSheetFragmentDS() {

    companion object {

        /**
         * Uses the class's fully qualified name as the fragment tag, so callers that don't pass a
         * custom tag share one.
         */
        fun show(fm: FragmentManager, onBSClosed: () -> Unit) {
            show(
                fm = fm,
                tag = EditPhoneInfoBottomSheetDS::class.java.name,
                onBSClosed = onBSClosed,
            )
        }

        /**
         * onBSClosed is assigned before show, so the callback is already on the instance when the
         * FragmentManager adds it.
         */
        fun show(fm: FragmentManager, tag: String, onBSClosed: () -> Unit) {
            EditPhoneInfoBottomSheetDS().apply {
                this.onBSClosed = onBSClosed
            }.show(fm, tag)
        }
    }

    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_EDIT_PHONE

    @Composable
    override fun FragmentContent(
        enabled: Boolean,
        viewState: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The base class's onRefresh is passed on as the screen's onDismiss.
        AppTheme(false) {
            EditPhoneInfoScreen(
                enabled = enabled,
                viewState = viewState,
                sideEffects = sideEffect,
                onNavigate = onNavigate,
                onDismiss = onRefresh,
            )
        }
    }

    @Composable
    private fun EditPhoneInfoScreen(
        enabled: Boolean,
        viewState: AppError?,
        sideEffects: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Read once, so the same text labels the button and goes into DialPhone.
        val phone = stringResource(R.string.cc_phone_number)
        val shapes: GlobusShapes = LocalAppShapes.current
        val colors: GlobusColors = LocalAppColors.current
        // clip comes before background, so the background fills only the sheet shape; the
        // horizontal padding then applies inside that background.
        BottomSheetWithStrings(
            modifier = Modifier
                .clip(shapes.sheet)
                .background(colors.background)
                .padding(horizontal = AppPaddings.content)
                .withTestTag("edit_phone"),
            iconRes = R.drawable.ic_phone,
            title = stringResource(R.string.edit_phone_title),
            subtitle = stringResource(R.string.edit_phone_message),
            block = {
                SimpleButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = phone,
                    type = ButtonType.Primary,
                    onClick = { onNavigate(CommonNavigation.DialPhone(phone)) },
                )
            },
        )
    }

    /**
     * Preview renders the screen disabled, with no error, an empty side-effect flow and no-op
     * callbacks.
     */
    @Composable
    @Preview
    fun EditPhoneInfoScreenPreview() {
        AppTheme(false) {
            EditPhoneInfoScreen(
                enabled = false,
                viewState = null,
                sideEffects = emptyFlow(),
                onNavigate = { },
                onDismiss = { },
            )
        }
    }

}
