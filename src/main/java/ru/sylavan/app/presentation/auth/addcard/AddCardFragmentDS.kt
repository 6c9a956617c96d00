package ru.sylavan.app.presentation.auth.addcard

import addcard.screen.AddCardButtonContent
import addcard.screen.AddCardScreenContent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.model.BackMessage
import ru.sylavan.app.presentation.navigation.AuthNavigator
import theme.AppTheme

/**
 * Adding a loyalty card by its number and code, from the registration or from my cards. Written
 * from the classes that use it (the screen's click actions, the addcard.screen parts) and the nav
 * graphs that name it.
 */
class AddCardFragmentDS : BaseComposeFragmentDS() {

    override val viewModel: AddCardViewModelDS by viewModel<AddCardViewModelDS>()

    val safeArgs: AddCardFragmentDSArgs by navArgs()

    private val authNavigator: AuthNavigator by inject()

    override val screenId: EcomScreen
        get() = EcomScreen.ADD_BONUS_CARD

    /** The card number the scanner read; kept here, as the form is drawn anew when the scanner closes. */
    private val scannedNumber = mutableStateOf<String?>(null)

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        val fieldError by viewModel.fieldValidationErrorLiveData.observeAsState()
        // The view model asks to close after a card was added, skipped or found blocked.
        LaunchedEffect(Unit) {
            viewModel.closeNavigation.collect { isCardBlocked -> close(isCardBlocked) }
        }
        AppTheme(false) {
            AddCardScreen(
                onClose = CloseClickAction(this),
                onNavigation = onNavigation,
                sideEffects = sideEffect,
                showDescription = safeArgs.isFromAuth,
                screenError = error,
                onSkip = SkipClickAction(this),
                fieldError = fieldError,
                enabled = !isLoading,
                onAdd = AddCardAction(this),
                onCodeHintClick = HintInfoClickAction(this),
                onNumberAction = ScannerClickAction(this),
                onInputClick = InputClickAction(this),
                isLoading = isLoading,
            )
        }
    }

    @Composable
    internal fun AddCardScreen(
        onClose: () -> Unit,
        onNavigation: (CommonNavigation) -> Unit,
        sideEffects: Flow<CommonSideEffect>,
        showDescription: Boolean,
        screenError: AppError?,
        onSkip: () -> Unit,
        fieldError: AppError.MessageError?,
        enabled: Boolean,
        onAdd: (String, String) -> Unit,
        onCodeHintClick: () -> Unit,
        onNumberAction: () -> Unit,
        onInputClick: (String) -> Unit,
        isLoading: Boolean,
    ) {
        val numberState = remember { mutableStateOf(TextFieldValue()) }
        // A card number read by the scanner fills the number field
        val scanned = scannedNumber.value
        LaunchedEffect(scanned) {
            scanned?.let { numberState.value = TextFieldValue(it, TextRange(it.length)) }
        }
        val codeState = remember { mutableStateOf(TextFieldValue()) }
        val numberErrorState = remember { mutableStateOf<String?>(null) }
        val codeErrorState = remember { mutableStateOf<String?>(null) }
        BasicScreenDS(
            topBar = { AddCardButtonContent(onClose)() },
            error = screenError,
            isLoading = isLoading,
            sideEffect = sideEffects,
            onRefreshClick = {},
            onNavigate = onNavigation,
            block = { AddCardScreenContent(
                screen = this@AddCardFragmentDS,
                showDescription = showDescription,
                onSkip = onSkip,
                numberState = numberState,
                onInputClick = onInputClick,
                enabled = enabled,
                fieldError = fieldError,
                codeState = codeState,
                onCodeHintClick = onCodeHintClick,
                onNumberAction = onNumberAction,
                numberErrorState = numberErrorState,
                codeErrorState = codeErrorState,
                onAdd = onAdd,
            )(this, it) },
        )
    }

    @Preview
    @Composable
    internal fun AddCardScreenPreview() {
        AppTheme(false) {
            AddCardScreen(
                onClose = {},
                onNavigation = {},
                sideEffects = emptyFlow(),
                showDescription = true,
                screenError = null,
                onSkip = {},
                fieldError = null,
                enabled = true,
                onAdd = { _, _ -> },
                onCodeHintClick = {},
                onNumberAction = {},
                onInputClick = {},
                isLoading = false,
            )
        }
    }

    /**
     * From the registration the app goes on to the main screen; otherwise this screen is popped.
     */
    private fun close(isCardBlocked: Boolean) {
        if (safeArgs.isFromAuth) {
            authNavigator.fromAuthToMain(
                isCardBlocked = isCardBlocked,
                previousScreen = screenId,
                appActivity = activity as? AppActivity,
            )
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The success message is shown by the screen underneath (my cards) once this one closes.
        viewModel.backMessageEvent.observe(viewLifecycleOwner) { messageResId ->
            appActivityViewModel.postBackMessage(BackMessage(needToShow = true, messageResId = messageResId))
        }
        // The scanner (opened by the number field's button) hands the number it read to the activity's view model and closes
        appActivityViewModel.detectedCardNumber.observe(viewLifecycleOwner) { number -> scannedNumber.value = number }
    }
}
