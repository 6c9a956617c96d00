/*
 * Shows a bottom sheet offering a phone number to call or copy. `show` creates a new instance and
 * displays it. `FragmentContent` reads the number from resources and passes two callbacks into
 * `CardHintDialogScreen`, which wraps `CardHintContent` in `BottomSheetWithContent`. Calling
 * records an analytics click and then dials. Copying puts the number on the clipboard and asks the
 * view model for a confirmation snackbar.
 */
package ru.sylavan.app.presentation.base.dialog.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithContent
import app.deeplink.AppError
import theme.AppTheme
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.android.content.copyTextToClipboard
import ru.sylavan.app.extension.androidx.fragment.app.makeCall

class CardHintDialogDS : BaseBottomSheetFragmentDS() {

    companion object {
        @JvmOverloads
        fun show(fm: FragmentManager, tag: String = CardHintDialogDS::class.java.name) {
            CardHintDialogDS().show(fm, tag)
        }
    }

    /**
     * The sheet keeps no state of its own, so a stub view model and empty creation extras are
     * enough.
     */
    override val viewModel: BaseComposeViewModelDS = StubComposeViewModel

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override val screenId: EcomScreen get() = EcomScreen.CARDS_ADD_CARD_INFO

    @Composable
    override fun FragmentContent(
        isVisible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The number is read once and shared by both callbacks, so the dialed and copied text
        // always match.
        val phone = stringResource(id = R.string.cc_phone_number)
        // The light theme is forced whatever the system setting is.
        AppTheme(darkTheme = false) {
            CardHintDialogScreen(
                onCall = {
                    trackDialClick(screenId = screenId)
                    makeCall(phone)
                },
                onCopy = {
                    requireContext().copyTextToClipboard(
                        label = "phone",
                        text = phone
                    )
                    viewModel.showSnackbar(
                        snackbar = CommonSideEffect.SnackBar.ok(R.string.cc_phone_number_copied)
                    )
                }
            )
        }
    }

    @Composable
    private fun CardHintDialogScreen(
        onCall: () -> Unit,
        onCopy: () -> Unit,
    ) {
        BottomSheetWithContent {
            CardHintContent(
                onCall = onCall,
                onCopy = onCopy,
            )
        }
    }

    /**
     * Sends a fixed `button_click` event for the call button, tagged with the given screen.
     */
    fun trackDialClick(screenId: EcomScreen) {
        analyticsInteractor.track(
            eventName = "button_click",
            params = mapOf(
                "button_id" to "call",
                "button_name" to "Позвонить",
            ),
            screenId = screenId,
        )
    }

    /**
     * Renders the sheet with no-op callbacks, so nothing is tracked, dialed or copied.
     */
    @Composable
    fun CardHintDialogPreview() {
        AppTheme(darkTheme = false) {
            CardHintDialogScreen(
                onCall = {},
                onCopy = {},
            )
        }
    }

}
