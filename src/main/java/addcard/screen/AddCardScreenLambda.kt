package addcard.screen

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS

/**
 * Composable wrapper that forwards its fields to AddCardScreen; `$changed` and `$changed1` are
 * kept but never passed on.
 */
class AddCardScreenLambda(
    public val screen: AddCardFragmentDS,
    public val onBack: () -> Unit,
    public val onNavigation: (CommonNavigation) -> Unit,
    public val sideEffects: Flow<CommonSideEffect>,
    public val showDescription: Boolean,
    public val cardFormState: AppError?,
    public val onSkip: () -> Unit,
    public val messageError: AppError.MessageError?,
    public val message: String?,
    public val enabled: Boolean,
    public val onAdd: () -> Unit,
    public val onCardNumberChanged: () -> Unit,
    public val onCvvSubmit: () -> Unit,
    public val onNavigateWithText: (String, String) -> Unit,
    public val onTextChanged: (String) -> Unit,
    public val isLoading: Boolean,
    public val `$changed`: Int,
    public val `$changed1`: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // cardFormState, messageError, message, enabled and isLoading pass through unchanged; this
        // wrapper holds no state of its own.
        screen.AddCardScreen(
            onBack = onBack,
            onNavigation = onNavigation,
            sideEffects = sideEffects,
            showDescription = showDescription,
            cardFormState = cardFormState,
            onSkip = onSkip,
            messageError = messageError,
            message = message,
            enabled = enabled,
            onAdd = onAdd,
            onCardNumberChanged = onCardNumberChanged,
            onCvvSubmit = onCvvSubmit,
            onNavigateWithText = onNavigateWithText,
            onTextChanged = onTextChanged,
            isLoading = isLoading,
        )
    }
}
